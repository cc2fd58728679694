/*
 * Returns a constant class name that must be updated if that class moves.
 */
package user;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class TermsConditionsViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.user.viewmodel.TermsConditionsViewModel";
    }
}
