/*
 * Value class returned by ConfigUpdate.create. It rejects a null key set, and its equality,
 * hashing and toString all derive from that set alone.
 */
package remoteconfig;

import java.util.Set;

final class ConfigUpdateValue extends ConfigUpdate {

    ConfigUpdateValue(Set<String> updatedKeys) {
        if (updatedKeys == null) {
            throw new NullPointerException("Null updatedKeys");
        }
        this.updatedKeys = updatedKeys;
    }

    @Override
    public Set<String> getUpdatedKeys() {
        return updatedKeys;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ConfigUpdate counts as equal when its key set is equal, so sets {a,b} and {b,a}
        // match.
        if (o instanceof ConfigUpdate) {
            ConfigUpdate that = (ConfigUpdate) o;
            return this.updatedKeys.equals(that.getUpdatedKeys());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Multiplying 1 by 1000003 and then XORing gives 1000003 ^ keys.hashCode(). For example,
        // an empty set, whose hash is 0, yields 1000003.
        h$ *= 1000003;
        h$ ^= this.updatedKeys.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "ConfigUpdate{"
                + "updatedKeys=" + updatedKeys
                + "}";
    }

    private final Set<String> updatedKeys;

}
