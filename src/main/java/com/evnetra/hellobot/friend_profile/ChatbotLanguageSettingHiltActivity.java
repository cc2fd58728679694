/*
 * A lazily built ActivityComponentManager is the shared state: generatedComponent, injection and
 * the saved-state holder all go through it. Injection is triggered by the context-available
 * callback, which ComponentActivity fires during super.onCreate, so fields are injected before any
 * subclass hook runs, and the injected flag keeps it to one time. The view binding comes from the
 * inflater function passed to the constructor, and onDestroy clears the saved-state holder this
 * class obtained.
 */
package com.evnetra.hellobot.friend_profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.locale.LocaleInjector;
import com.evnetra.hellobot.base.BaseAppCompatActivity;
import kotlin.jvm.functions.Function1;

/**
 * Hilt base for ChatbotLanguageSettingActivity: injects it once its context is available, gives
 * its view models the component's factory, and inflates its binding, then sets up the views,
 * observes the view model and loads the data, in that order.
 */
public abstract class ChatbotLanguageSettingHiltActivity extends BaseAppCompatActivity implements
    GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in getActivityComponentManager publishes a fully
     * built manager.
     */
    private volatile ActivityComponentManager activityComponentManager;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;
    private final Function1<? super LayoutInflater, ? extends ViewBinding> bindingInflater;
    /**
     * Null until onCreate inflates it, so subclasses must not use it earlier.
     */
    protected ViewBinding binding;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    ChatbotLanguageSettingHiltActivity(Function1<? super LayoutInflater, ? extends ViewBinding> bindingInflater) {
        this.bindingInflater = bindingInflater;
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    protected abstract void setupViews();

    protected abstract void observeData();

    protected abstract void loadData();

    public abstract ViewModel getViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is set only when the application is a generated component. Otherwise it stays
        // null, and onDestroy skips the clear.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
            // An invalid holder gets the default creation extras, so view models built by the
            // factory below can obtain their saved state.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
        // Runs after super.onCreate, by which point injection has already happened through the
        // context-available callback.
        binding = bindingInflater.invoke(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
        observeData();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models are created through the component,
        // while the default handles the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // The first null check avoids taking the lock on every call, and the second stops two
        // threads from each creating a manager.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    protected void injectActivity() {
        // The flag is set before injecting, so a repeat callback cannot inject twice. The
        // component must implement LocaleInjector, and this object must really be a
        // ChatbotLanguageSettingActivity.
        if (!injected) {
            injected = true;
            ((LocaleInjector) generatedComponent())
                .injectChatbotLanguageSettingActivity((ChatbotLanguageSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
