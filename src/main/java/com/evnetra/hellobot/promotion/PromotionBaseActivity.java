/*
 * Connects this activity to Hilt's dependency graph. The constructor registers a listener that
 * injects the fields once a context exists. getComponentManager lazily builds the component that
 * injection and the view-model factory both read. onCreate prepares the saved-state holder and
 * onDestroy clears it.
 */
package com.evnetra.hellobot.promotion;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class PromotionBaseActivity extends app.base.LifecycleActivityBase implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Package-private, so only subclasses in this package can extend it. The listener has to be
   * added here, before onCreate announces that a context is available.
   */
  PromotionBaseActivity() {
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
   * Stays null unless initComponentManager finds an application that hosts the components, which
   * is why onDestroy checks it.
   */
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentManager;

  // Only set up the holder when the application itself hosts the generated components.
  private void initComponentManager() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      activityComponentManager = getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder gets the default creation extras, so a holder that is already valid
      // keeps the extras it has.
      if (activityComponentManager.isInvalid()) {
        activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Volatile so that the double-checked lock in getComponentManager hands other threads a fully
   * built manager, never a half-built one.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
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
   * Guards inject, so repeated context callbacks or extra calls inject the fields only once.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so a call made again during injection returns without
      // injecting twice.
      injected = true;
      ((promotion.PromotionActivity_GeneratedInjector) (generatedComponent())).accept(((com.evnetra.hellobot.promotion.PromotionActivity) (dagger.hilt.internal.UnsafeCasts.unsafeCast(this))));
    }
  }

  @android.annotation.SuppressLint(value = "RestrictedApi")
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models known to the graph come from this activity's
    // component, while the rest go to the wrapped default.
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
      activityComponentManager.clear();
    }
  }
}
