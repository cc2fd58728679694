/*
 * getClassName answers the same constant string each time; nothing is computed.
 */
package scheme;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class SchemeViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.scheme.SchemeViewModel";
    }
}
