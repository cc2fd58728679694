/*
 * Hilt-style injection base for the scrap skill screen, layered over NamedBaseActivity. The
 * constructor registers a context-available listener that calls inject once. inject takes
 * ScrapSkillInjector from the component that getComponentManager creates lazily under a lock.
 * onCreate then attaches the SavedStateHandleHolder and onDestroy clears it, while
 * getDefaultViewModelProviderFactory sends ViewModel creation through Hilt's factory. Injection,
 * generatedComponent and the holder setup all share the one component manager instance.
 */
package com.evnetra.hellobot.scrapSkill;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

/**
 * Base for the scrap skill screen. It passes the log wrapper and event tag to its parent and adds
 * Hilt injection.
 */
public abstract class ScrapSkillBaseActivity<B extends androidx.viewbinding.ViewBinding> extends com.evnetra.hellobot.base.NamedBaseActivity<B> implements dagger.hilt.internal.GeneratedComponentManager {
  ScrapSkillBaseActivity(Function1<? super android.view.LayoutInflater, ? extends B> logEventWrapper, String eventTag) {
    super(logEventWrapper, eventTag);
    // This is registered after super so the parent is ready before inject can run on context
    // availability.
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
   * Null until initComponentManager runs in onCreate, and stays null when the application does not
   * implement GeneratedComponentManager; the check in onDestroy depends on that null.
   */
  private dagger.hilt.android.internal.managers.SavedStateHandleHolder activityComponentManager;

  // Only set up the holder when the application itself hosts the generated components.
  private void initComponentManager() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      activityComponentManager = getComponentManager().getSavedStateHandleHolder();
      // Extras are filled in only when the holder is invalid.
      if (activityComponentManager.isInvalid()) {
        activityComponentManager.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * The volatile field guarantees safe publication for the unlocked read in getComponentManager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  /**
   * Dedicated monitor for the one-time creation in getComponentManager; no other code locks on it.
   */
  private final Object componentManagerLock = new Object();

  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check under the lock prevents two managers being created in a race.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called at most once per activity, from inside the lock in getComponentManager; a subclass may
   * override it to supply a different manager.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Stays true for the rest of the activity's life once inject has run.
   */
  private boolean injected = false;

  protected void inject() {
    // The flag is set first, so repeated or re-entrant callbacks inject nothing more.
    if (!injected) {
      // The cast assumes the running instance is ScrapSkillActivity, and the generated component
      // must implement ScrapSkillInjector, or the cast throws.
      injected = true;
      ((scrap.ScrapSkillInjector) (generatedComponent())).inject(((com.evnetra.hellobot.scrapSkill.ScrapSkillActivity) (dagger.hilt.internal.UnsafeCasts.unsafeCast(this))));
    }
  }

  @android.annotation.SuppressLint(value = "RestrictedApi")
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory is tried first, with the superclass factory as the fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the manager through getComponentManager; every later call returns
    // components from that same instance.
    return getComponentManager().generatedComponent();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, when the default creation extras can be read.
    initComponentManager();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The guard covers the case where the holder was never assigned because the application hosts
    // no components.
    if (activityComponentManager != null) {
      activityComponentManager.clear();
    }
  }
}
