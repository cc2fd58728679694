/*
 * Abstract type with no members of its own. It joins a callback interface with Hilt's activity
 * component builder and activity-retained lifecycle entry points under the single
 * GeneratedComponent type.
 */
package app.base;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponent;

import xq.ComponentCallbackAlt;

public abstract class ActivityInjectorBase implements
        ComponentCallbackAlt,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
}
