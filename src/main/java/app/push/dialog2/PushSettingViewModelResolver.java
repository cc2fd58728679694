/*
 * Dagger Factory whose static method returns the view model class name from
 * PushSettingViewModelName, passed through Dagger's null check for provided values.
 */
package app.push.dialog2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Provides the class name of PushSettingViewModel.
 */
public abstract class PushSettingViewModelResolver implements Factory {

    public static String getViewModelClassName() {
        return Preconditions.checkNotNullFromProvides(PushSettingViewModelName.getViewModelClassName());
    }
}
