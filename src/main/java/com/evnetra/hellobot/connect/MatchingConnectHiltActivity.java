/*
 * Supplies MatchingConnectActivity's Hilt component and its injection. The constructor registers a
 * context listener that injects once, through the component manager that
 * getActivityComponentManager creates lazily. onCreate then gives the saved-state holder its
 * default view model creation extras, and onDestroy clears the holder.
 * getDefaultViewModelProviderFactory wraps the default factory with Hilt's activity factory, so
 * viewModels() goes through Hilt.
 */
package com.evnetra.hellobot.connect;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import com.evnetra.hellobot.base.BaseAppCompatActivity;
import matchingconnect.MatchingConnectInjector;

/**
 * Hilt base for MatchingConnectActivity: injects once when a context becomes available and ties the
 * activity component to this lifecycle.
 */
public abstract class MatchingConnectHiltActivity extends BaseAppCompatActivity implements
    GeneratedComponentManager<Object> {
    /**
     * Created on first use by getActivityComponentManager and never replaced afterwards.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;

    /**
     * Guards only the lazy creation of activityComponentManager.
     */
    private final Object componentLock = new Object();
    /**
     * Assigned only by injectIfNeeded.
     */
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;
    private boolean injected = false;

    /**
     * The listener is registered in the constructor so injection runs before subclass onCreate
     * code uses injected fields.
     */
    MatchingConnectHiltActivity() {
        registerContextListener();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultProviderFactory = super.getDefaultViewModelProviderFactory();

        // The default factory is passed in for Hilt's activity factory to wrap.
        return DefaultViewModelFactories.getActivityFactory(this, defaultProviderFactory);
    }

    @Override
    public final Object generatedComponent() {
        // injectActivity casts this component to MatchingConnectInjector, so the component must
        // implement it.
        return getActivityComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking; the field is volatile so other threads see the fully built manager.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getActivityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Overridable so a subclass can supply another manager; getActivityComponentManager calls it
     * at most once per instance.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createActivityComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    private void injectIfNeeded() {
        // Retained component setup runs only when the application itself is a component holder.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getActivityComponentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder reports itself invalid, so a holder that is
            // already set up keeps its extras.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ComponentActivity dispatches context-available listeners inside super.onCreate, so
        // injection has already run before injectIfNeeded.
        super.onCreate(savedInstanceState);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped setup, so destroy must tolerate it.
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    injectActivity();
                }
            });
    }

    protected void injectActivity() {
        // The flag makes repeated context callbacks inject only once.
        if (!injected) {
            // The flag is set before the inject call, so a callback that arrives during injection
            // cannot inject again.
            injected = true;
            ((MatchingConnectInjector) generatedComponent())
                .injectMatchingConnectActivity(((MatchingConnectActivity) UnsafeCasts.unsafeCast(this)));
        }
    }
}
