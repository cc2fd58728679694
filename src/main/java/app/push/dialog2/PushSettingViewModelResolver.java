package app.push.dialog2;

import er.b_2;
import er.c_2;

/**
 * Provides the class name of PushSettingViewModel.
 */
public abstract class PushSettingViewModelResolver implements c_2 {

    public static String getViewModelClassName() {
        return (String) b_2.d(PushSettingViewModelName.getViewModelClassName());
    }
}
