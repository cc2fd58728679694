/*
 * Gives the AI profile image detail screen its Hilt injection and view-model wiring. The
 * constructor adds a context-available listener. That listener calls inject(), which gets the
 * component from a lazily created ActivityComponentManager and injects the
 * AiProfileImageDetailActivity subclass. After onCreate, the manager's SavedStateHandleHolder
 * takes the default creation extras, Hilt's activity factory wraps the view-model factory, and
 * onDestroy clears the holder.
 */
package com.evnetra.hellobot.aiprofile;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import injectors.AiProfileImageDetailActivityInjector;

import app.base.ReferralFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AiProfileImageDetailBaseActivity extends ReferralFragment implements GeneratedComponentManager {

    /**
     * Volatile, paired with componentLock, so a reader outside the lock never sees a partly built
     * manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private dagger.hilt.android.internal.managers.SavedStateHandleHolder lifecycleHelper;

    /**
     * Guards inject() so the component injects this instance only once.
     */
    private boolean injected = false;

    AiProfileImageDetailBaseActivity(String screenName) {
        super(screenName);
        // The listener goes in at construction time, so no context can arrive before it is
        // registered.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
                                          @Override
                                          public void onContextAvailable(Context context) {
                                              inject();
                                          }
                                      }
        );

    }

    private void initViewModelHelper() {
        Application application = getApplication();
        // A non-Hilt application leaves lifecycleHelper null; onDestroy checks for that.
        if (application instanceof GeneratedComponentManager) {
            lifecycleHelper = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid.
            if (lifecycleHelper.isInvalid()) {
                lifecycleHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked inside the lock because another thread may have created the manager
                // between the first check and acquiring the lock.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply another manager; getComponentManager calls it once
     * and caches the result.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Marked before the call: if injection throws, later calls do not retry it.
            injected = true;
            ((AiProfileImageDetailActivityInjector) generatedComponent()).injectAiProfileImageDetailActivity(
                    (AiProfileImageDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-known view models come from Hilt's factory, and the rest fall back to the factory
        // from super.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        initViewModelHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release the saved-state holder
        if (lifecycleHelper != null) {
            // Runs after super.onDestroy, releasing the holder the helper set up in onCreate.
            lifecycleHelper.clear();
        }
    }

}
