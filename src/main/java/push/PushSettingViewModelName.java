/*
 * Returns one constant class-name string; nothing here loads or checks that the class exists.
 */
package push;

/**
 * Holds only the fully qualified class name string; callers look the class up by this name.
 */
public abstract class PushSettingViewModelName {
    public static String getClassName() {
        return "com.evnetra.hellobot.push.viewmodel.PushSettingViewModel";
    }
}
