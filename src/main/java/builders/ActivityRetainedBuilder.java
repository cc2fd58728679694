/*
 * Narrows Hilt's activity-retained component builder: savedStateHandleHolder returns this builder
 * type for chaining, and build returns ActivityInjectorBase instead of the generic component.
 */
package builders;

import app.base.ActivityInjectorBase;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builder of the activity-retained component, as Hilt's ActivityRetainedComponentManager asks for it.
 */
public interface ActivityRetainedBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    @Override
    ActivityRetainedBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder);

    @Override
    ActivityInjectorBase build();
}
