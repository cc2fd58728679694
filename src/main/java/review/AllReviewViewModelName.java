/*
 * A fixed string is returned on every call, with no lookup or state.
 */
package review;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class AllReviewViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.skill.viewmodel.AllReviewViewModel";
    }
}
