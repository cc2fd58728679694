/*
 * Two static guards: checkNotNull returns its argument unchanged or throws a bare
 * NullPointerException, and checkBuilderRequirement throws IllegalStateException naming the type,
 * as in "android.content.Context must be set".
 */
package inject;

/**
 * Null checks of the component builders.
 */
public final class InstanceChecks {
    private InstanceChecks() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /** Fails when a builder is built before the value of the given type was set. */
    public static <T> void checkBuilderRequirement(T requirement, Class<T> clazz) {
        if (requirement == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }
}
