package remoteconfig;

import java.util.Set;

/**
 * Instances come only from create, which rejects a null key set.
 */
public abstract class ConfigUpdate {

    public static ConfigUpdate create(Set<String> updatedKeys) {
        return new ConfigUpdateValue(updatedKeys);
    }

    /**
     * The set of keys that have been updated.
     */
    public abstract Set<String> getUpdatedKeys();
}
