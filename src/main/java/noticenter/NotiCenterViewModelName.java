/*
 * A fixed string returned on each call; nothing here loads or verifies the named class.
 */
package noticenter;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class NotiCenterViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.notiCenter.viewmodel.NotiCenterViewModel";
    }
}
