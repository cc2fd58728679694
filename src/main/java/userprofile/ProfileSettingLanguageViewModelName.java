/*
 * Returns a constant fully qualified class name, which must be updated if that view model class
 * moves.
 */
package userprofile;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class ProfileSettingLanguageViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.profile.viewmodel.ProfileSettingLanguageViewModel";
    }
}
