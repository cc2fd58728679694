/*
 * Memberless abstract type joining BaseApplicationInjector's inject method with two Hilt entry
 * points, one from Hilt's flags package and one for the activity-retained component builder, under
 * GeneratedComponent.
 */
package app.base;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class ViewModelInjectorBase implements
        BaseApplicationInjector,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {
}
