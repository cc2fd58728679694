package app.base;

import dagger.hilt.android.internal.managers.b_2;

import dr.HiltInjected;

import yq.AppEntryPoints;

/**
 * View-model level entry point that can also inject the application.
 */
public abstract class ViewModelInjectorBase implements
        BaseApplicationInjector,
        AppEntryPoints.EntryPoint,
        b_2.b_3,
        HiltInjected {
}
