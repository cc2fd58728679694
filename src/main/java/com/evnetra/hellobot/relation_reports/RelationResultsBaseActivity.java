/*
 * Connects the relation results activity to Hilt. A context listener injects the fields once, and
 * a lazily built component manager supplies the component used for injection and for view models.
 * onCreate sets up the saved-state holder after the parent's onCreate, and onDestroy clears it.
 */
package com.evnetra.hellobot.relation_reports;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

public abstract class RelationResultsBaseActivity extends app.base.ReferralFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Passes chatbotId unchanged to the ReferralFragment constructor, then registers the injection
   * listener.
   */
  RelationResultsBaseActivity(String chatbotId) {
    super(chatbotId);
    registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(android.content.Context context) {
        // Fires while onCreate is running, so the fields are injected before any later lifecycle
        // step reads them.
        inject();
      }
    });
  }

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentManager;

  // Only set up the holder when the application itself hosts the generated components.
  private void initComponentManager() {
    // When the application is not a component manager, the holder stays null and onDestroy does
    // nothing with it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      activityComponentManager = getComponentManager().getSavedStateHandleHolder();
      if (activityComponentManager.isInvalid()) {
        activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Volatile so that a manager created under the lock is fully visible to threads reading it
   * without the lock.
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
   * Makes inject idempotent: only the first call reaches the injector.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      injected = true;
      ((relationcollection.RelationResultsInjector) (generatedComponent())).inject(((com.evnetra.hellobot.relation_reports.RelationResultsActivity) (dagger.hilt.internal.UnsafeCasts.unsafeCast(this))));
    }
  }

  @android.annotation.SuppressLint(value = "RestrictedApi")
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Injected view models are resolved through the activity component, and other view models go
    // to the default factory passed in.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the context listener has already injected the
    // fields.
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
