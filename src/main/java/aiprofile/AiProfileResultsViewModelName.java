/*
 * Every call answers the same string literal, so the result is never null.
 */
package aiprofile;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class AiProfileResultsViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.aiprofile.viewmodel.AiProfileResultsViewModel";
    }
}
