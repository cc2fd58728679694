/*
 * Hilt-style base for a view-binding dialog fragment that injects into MatchingAgainDetailDialog
 * once it is attached. A context wrapper built from the base context is created once and returned
 * by getContext, and layout inflaters are cloned with a wrapper so inflated views see the
 * component context. Both onAttach overloads ensure the wrapper exists and then inject, and the
 * injected flag turns the second call into a no-op. The component manager is created lazily under
 * a lock.
 */
package com.evnetra.hellobot.matching;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import base.BaseDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import hilt.MatchingComponentInjector;
import kotlin.jvm.functions.Function1;

public abstract class MatchingHiltFragment<B extends ViewBinding> extends BaseDialogFragment<B> implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Stays false until ensureComponentManager reads the flag, so getContext returns null before
     * the first attach.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    MatchingHiltFragment(Function1<? super LayoutInflater, ? extends B> bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public Context getContext() {
        // With no base context and the fix enabled, null is returned instead of a wrapper around a
        // detached context; with the fix disabled, the wrapper is returned even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return contextWrapper;
    }

    private void ensureComponentManager() {
        // Wrapper and flag are built only on the first call, so later attaches reuse them.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultProviderFactory = super.getDefaultViewModelProviderFactory();

        // Wraps the superclass factory through DefaultViewModelFactories for this fragment's view
        // models.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultProviderFactory);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // The outer check avoids the lock once the manager exists, and the inner check keeps
        // racing threads from creating two.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // The flag prevents a second injection when both onAttach overloads run; the cast
            // assumes this instance is a MatchingAgainDetailDialog.
            injected = true;
            ((MatchingComponentInjector) generatedComponent())
                .injectMatchingFragment(((MatchingAgainDetailDialog) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before injection, since getContext may be called from injected
        // code.
        ensureComponentManager();
        injectActivity();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a component wrapper gives views inflated through it access to
        // the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // On the first attach the wrapper is null and the check passes; a later attach must belong
        // to the same activity, or an IllegalStateException is thrown.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectActivity();
    }
}
