/*
 * Connects the push setting screen to Hilt. The constructor passes the inflating function up and
 * registers a listener that injects the fields once. getComponentManager lazily builds the
 * component used by injection and by the view-model factory. onCreate prepares the saved-state
 * holder before running the screen's hooks, and onDestroy clears the holder.
 */
package com.evnetra.hellobot.push;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

/**
 * Base for the push setting screen. It forwards the analytics wrapper to its parent and handles
 * Hilt injection itself; after onCreate it sets up the views, observes the state and applies the
 * settings the screen was opened with, in that order.
 */
public abstract class PushSettingBaseActivity<B extends androidx.viewbinding.ViewBinding, VM> extends com.evnetra.hellobot.base.FunctionBaseActivity<B, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * analyticsWrapper goes unchanged to FunctionBaseActivity. The injection listener is registered
   * before any lifecycle callback can fire.
   */
  PushSettingBaseActivity(Function1<? super android.view.LayoutInflater, ? extends B> analyticsWrapper) {
    super(analyticsWrapper);
    registerContextListener();
  }

  protected abstract void setupViews();

  protected abstract void observeState();

  /**
   * Runs last, after observeState has registered its observers, so they are already in place when
   * the initial settings are applied.
   */
  protected abstract void applyInitialSettings();

  private void registerContextListener() {
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(android.content.Context context) {
        inject();
      }
    });
  }

  /**
   * Null when the application does not host the components, since initComponentManager then skips
   * the assignment.
   */
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentManager;

  // Only set up the holder when the application itself hosts the generated components.
  private void initComponentManager() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      activityComponentManager = getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder is given the default view-model creation extras.
      if (activityComponentManager.isInvalid()) {
        activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Volatile so that the double-checked lock below publishes a complete manager to every thread.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Double-checked locking: the lock is taken only while the manager is still null, and the null
   * check is repeated inside it so two threads cannot each create one.
   */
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

  private boolean injected = false;

  /**
   * The context listener calls this, and the flag set below keeps the injector from running more
   * than once.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((push.PushDialogInjector) (generatedComponent())).inject(((com.evnetra.hellobot.push.PushSettingActivity) (dagger.hilt.internal.UnsafeCasts.unsafeCast(this))));
    }
  }

  @android.annotation.SuppressLint(value = "RestrictedApi")
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models that the graph provides are built from the component, and the others fall back
    // to the wrapped default factory.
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
    // Injection has already happened inside super.onCreate through the context listener, so these
    // hooks can use injected fields.
    setupViews();
    observeState();
    applyInitialSettings();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (activityComponentManager != null) {
      activityComponentManager.clear();
    }
  }
}
