/*
 * Narrows Hilt's view model component builder so savedStateHandle and viewModelLifecycle return
 * this type and chain, and build yields an ObserverBase.
 */
package builders;

import androidx.lifecycle.SavedStateHandle;

import app.base.ObserverBase;
import dagger.hilt.android.ViewModelLifecycle;

/**
 * Builder of the view model component, as Hilt's view model factory asks for it.
 */
public interface ViewModelBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    @Override
    ViewModelBuilder savedStateHandle(SavedStateHandle handle);

    @Override
    ViewModelBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

    @Override
    ObserverBase build();
}
