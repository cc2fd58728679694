/*
 * Connects the scheme activity to Hilt. The constructor registers a listener that injects the
 * fields once a context is available, and getComponentManager builds the component lazily for
 * injection and view models. The saved-state holder is prepared in onCreate and released in
 * onDestroy.
 */
package com.evnetra.hellobot.scheme;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class SchemeBaseActivity extends com.evnetra.hellobot.base.BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Package-private, so only subclasses in this package can extend it. Registering here ensures
   * the listener exists before onCreate dispatches the context.
   */
  SchemeBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(android.content.Context context) {
        inject();
      }
    });
  }

  /**
   * Assigned only when the application hosts the components, so it can stay null for the whole
   * lifetime.
   */
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentManager;

  // Only set up the holder when the application itself hosts the generated components.
  private void initComponentManager() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      activityComponentManager = getComponentManager().getSavedStateHandleHolder();
      // An invalid holder is first given this activity's default creation extras.
      if (activityComponentManager.isInvalid()) {
        activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Volatile so that getComponentManager's unlocked first check sees either null or a finished
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // The second null check inside the lock stops two racing threads from each creating a
          // manager.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Once true, inject never calls the injector again.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      injected = true;
      ((scheme.SchemeInjector) (generatedComponent())).inject(((com.evnetra.hellobot.scheme.SchemeActivity) (dagger.hilt.internal.UnsafeCasts.unsafeCast(this))));
    }
  }

  @android.annotation.SuppressLint(value = "RestrictedApi")
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Puts the component's view-model factory in front of the default one, which remains the
    // fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (activityComponentManager != null) {
      // The null check covers the case where initComponentManager skipped setup because the
      // application is not a component manager.
      activityComponentManager.clear();
    }
  }
}
