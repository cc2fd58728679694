/*
 * Returns a fixed class name as text, so callers can name the class without a compile-time
 * reference to it.
 */
package connect;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class MatchingConnectViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.connect.viewmodel.MatchingConnectViewModel";
    }
}
