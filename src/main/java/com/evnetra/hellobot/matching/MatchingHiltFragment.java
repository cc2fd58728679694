package com.evnetra.hellobot.matching;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import binding.BaseBindingFragment;
import dagger.hilt.android.internal.managers.f_2;
import hilt.MatchingComponentInjector;
import yq.a_2;
import zt.l_2;

/**
 * Hilt base for a binding fragment: wraps the host context and injects once on attach.
 */
public abstract class MatchingHiltFragment extends BaseBindingFragment implements dr.b_2 {
    private volatile f_2 componentManager;

    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    private boolean injected = false;

    MatchingHiltFragment(l_2 bindingInflater) {
        super(bindingInflater);
    }

    @Override
    public Context getContext() {
        // Before attach, return null as the platform would, unless the flag read from the context
        // allows the wrapped context instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return contextWrapper;
    }

    private void ensureComponentManager() {
        // The wrapper is built once from the first attached context and reused afterwards.
        if (contextWrapper == null) {
            contextWrapper = f_2.b(super.getContext(), this);
            disableGetContextFix = a_2.a(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultProviderFactory = super.getDefaultViewModelProviderFactory();

        return br.a_2.b(this, defaultProviderFactory);
    }

    @Override
    public final Object l1() {
        return getComponentManager().l1();
    }

    /**
     * Double-checked locking; the field is volatile so other threads see the fully built manager.
     */
    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    /**
     * Guarded by the flag because both onAttach overloads call it.
     */
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((MatchingComponentInjector) l1())
                .injectMatchingFragment(((MatchingAgainDetailDialog) dr.d_2.a(this)));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectActivity();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context carrying this fragment's component.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // A retained fragment reattached to another activity would keep the old wrapper, so that
        // case fails here.
        dr.c_2.c(wrappedContext == null || f_2.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectActivity();
    }
}
