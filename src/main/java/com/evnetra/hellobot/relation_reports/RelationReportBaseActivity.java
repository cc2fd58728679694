/*
 * Sets up Hilt injection for RelationReportWebActivity. The constructor registers a context
 * listener that injects once, and the first generatedComponent call builds the
 * ActivityComponentManager under a lock. onCreate then binds the SavedStateHandleHolder to the
 * default view model creation extras. ViewModels come from a factory that tries Hilt bindings
 * before the inherited default, and onDestroy clears the holder.
 */
package com.evnetra.hellobot.relation_reports;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the relation report web screen. It handles Hilt injection and ties the component holder
 * to the lifecycle.
 */
public abstract class RelationReportBaseActivity extends app.base.LifecycleActivityBase implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Package-private, so only classes in this package can extend it.
   */
  RelationReportBaseActivity() {
    // Injection is hooked to context availability, which happens before onCreate runs.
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
   * Stays null unless the application is a generated component manager, which the null check in
   * onDestroy relies on.
   */
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentManager;

  // Only set up the holder when the application itself hosts the generated components.
  private void initComponentManager() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      activityComponentManager = getComponentManager().getSavedStateHandleHolder();
      // Extras are written only when the holder is invalid, so an existing valid state is not
      // overwritten.
      if (activityComponentManager.isInvalid()) {
        activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * This is volatile for the lock-free first read in getComponentManager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The first call, reached from inject when the context becomes available, creates the manager;
   * later calls return the same instance.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The re-check under the lock keeps exactly one manager even if creation races.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may return another manager; getComponentManager calls this at most once per
   * instance.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Read and set only in inject.
   */
  private boolean injected = false;

  /**
   * Casts the component to RelationReportWebInjector and this instance to
   * RelationReportWebActivity, so members are injected for that activity class.
   */
  protected void inject() {
    // Injection is guarded so it happens at most once per instance.
    if (!injected) {
      injected = true;
      ((relationcollection.RelationReportWebInjector) (generatedComponent())).inject(((com.evnetra.hellobot.relation_reports.RelationReportWebActivity) (dagger.hilt.internal.UnsafeCasts.unsafeCast(this))));
    }
  }

  @android.annotation.SuppressLint(value = "RestrictedApi")
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Bindings from Hilt come first, and the default factory covers everything else.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must follow super.onCreate so the default creation extras can be read.
    initComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Clearing is skipped when the application is not a component manager, because the holder was
    // never assigned then.
    if (activityComponentManager != null) {
      activityComponentManager.clear();
    }
  }
}
