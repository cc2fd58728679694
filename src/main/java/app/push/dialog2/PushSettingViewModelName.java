package app.push.dialog2;

/**
 * Returns the class name of PushSettingViewModel.
 */
public abstract class PushSettingViewModelName {

    public static String getViewModelClassName() {
        return "com.evnetra.hellobot.push.viewmodel.PushSettingViewModel";
    }
}
