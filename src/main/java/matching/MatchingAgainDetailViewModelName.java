/*
 * getClassName returns the same constant string on every call; nothing here loads or checks the
 * class.
 */
package matching;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class MatchingAgainDetailViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.matching.viewmodel.MatchingAgainDetailViewModel";
    }
}
