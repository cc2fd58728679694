/*
 * Gives RelationCollectionFragment its Hilt wiring. The base owns the fragment's component manager
 * and wraps the host context so that the fragment and its inflated views resolve bindings from
 * this fragment's component. On the first attach the wrapper is created, and then inject reaches
 * the lazily built component. getContext hands out the wrapper, and the default view model factory
 * is replaced by Hilt's.
 */
package relationcollection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import base.BaseViewModelFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import ui.window.BaseViewModel;

/**
 * Hilt base that injects RelationCollectionFragment through ReportFragmentInjector.
 */
public abstract class HiltRelationCollectionFragment<VM extends BaseViewModel, B extends ViewBinding> extends BaseViewModelFragment<VM, B> implements GeneratedComponentManager<Object> {

    /**
     * Created on the first attach from the host context and kept for the fragment's life;
     * onAttach(Activity) checks its activity against a new one.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object lock;
    private boolean injected;

    /**
     * Holds isFragmentGetContextFixDisabled; when true, getContext keeps returning the wrapper
     * after the host context is gone.
     */
    private boolean contextReady;

    public HiltRelationCollectionFragment() {
        this.lock = new Object();

        this.injected = false;
    }

    /**
     * Runs once. Later calls keep the wrapper made from the first context.
     */
    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking on lock; the volatile field is required for correctness.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * An override point; getComponentManager calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag guards against injecting twice on repeated attach.
     */
    protected void inject() {
        if (!this.injected) {
            // Needs this instance to be a RelationCollectionFragment and the component to
            // implement ReportFragmentInjector. The flag is set first, so an inject that fails is
            // not retried on a later attach.
            this.injected = true;
            ((ReportFragmentInjector) generatedComponent()).inject((RelationCollectionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before any attach, this returns null rather than an unwrapped context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        // contextReady is only set inside ensureContext, so reaching this line with a null host
        // context means the wrapper already exists.
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds its injected view models and falls back to the default factory
        // passed in for all others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first call, normally from inject during attach, builds the component.
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        // If both onAttach overloads run for one attach, ensureContext and the injected flag turn
        // the second pass into a no-op.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context tied to this fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects re-attachment to another activity, because the cached wrapper would be stale.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
