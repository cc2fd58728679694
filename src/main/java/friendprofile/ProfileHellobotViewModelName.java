/*
 * Supplies one constant, never null, class name string that ProfileHellobotViewModelClass reads.
 */
package friendprofile;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class ProfileHellobotViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.friend_profile.viewmodel.ProfileHellobotViewModel";
    }
}
