/*
 * Memberless abstract type joining a view callback with Hilt's view-model factories entry point
 * and GeneratedComponent.
 */
package app.base;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import dagger.hilt.internal.GeneratedComponent;

import xq.ViewCallback;

public abstract class ObserverBase implements
        ViewCallback,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
