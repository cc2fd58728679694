/*
 * Connects the chatbot search screen to Hilt. The constructor passes the inflating function to
 * FunctionBaseActivity and registers a listener that injects the fields once. A lazily created
 * component manager backs both injection and the view-model factory. onCreate prepares the
 * saved-state holder after the parent's onCreate, and onDestroy clears it.
 */
package com.evnetra.hellobot.search;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

public abstract class ChatbotSearchBaseActivity<B extends androidx.viewbinding.ViewBinding, VM> extends com.evnetra.hellobot.base.FunctionBaseActivity<B, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * analyticsWrapper is passed unchanged to the parent, and the listener is registered before any
   * lifecycle callback.
   */
  ChatbotSearchBaseActivity(Function1<? super android.view.LayoutInflater, ? extends B> analyticsWrapper) {
    super(analyticsWrapper);
    registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(android.content.Context context) {
        // Runs when the activity first gets a context, during onCreate, so injection finishes
        // before super.onCreate returns.
        inject();
      }
    });
  }

  /**
   * Null unless the application hosts the components; onDestroy relies on that null.
   */
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentManager;

  // Only set up the holder when the application itself hosts the generated components.
  private void initComponentManager() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      activityComponentManager = getComponentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives the default extras, so a holder that is already valid is
      // left untouched.
      if (activityComponentManager.isInvalid()) {
        activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Volatile so that the double-checked lock publishes the manager safely across threads.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Takes the lock only while the manager is null, then checks again inside it so at most one
   * manager is created.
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

  /**
   * Keeps inject from running the injector more than once, even if it is called again.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      injected = true;
      ((search.ChatbotSearchInjector) (generatedComponent())).inject(((com.evnetra.hellobot.search.ChatbotSearchActivity) (dagger.hilt.internal.UnsafeCasts.unsafeCast(this))));
    }
  }

  @android.annotation.SuppressLint(value = "RestrictedApi")
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models the graph knows are built from this activity's component, and the rest go to the
    // wrapped default factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // By this point the context listener has injected the fields inside super.onCreate.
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
