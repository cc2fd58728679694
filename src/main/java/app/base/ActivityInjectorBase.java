package app.base;

import dagger.hilt.android.internal.managers.a_2;

import dr.HiltInjected;

import xq.ComponentCallbackAlt;

/**
 * Marks activity-level injection targets for the component manager.
 */
public abstract class ActivityInjectorBase implements
        ComponentCallbackAlt,
        a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2, HiltInjected {
}
