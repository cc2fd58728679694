/*
 * Generic Hilt base fragment for any BaseViewModel and ViewBinding, injecting itself through
 * FragmentInjector as a FriendsTabFragment. On attach it creates a context wrapper once, then
 * injects once, using a component manager built lazily on first request. The wrapped context also
 * backs getContext, the layout inflater and the default view-model factory, so all three share the
 * fragment's generated component.
 */
package friends;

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

public abstract class HiltViewBindingFragment<VM extends BaseViewModel, B extends ViewBinding> extends BaseViewModelFragment<VM, B> implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private boolean contextReady;
    /**
     * Volatile so a manager published under the lock is seen by threads that read it without
     * locking.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock;
    private boolean injected;

    public HiltViewBindingFragment() {
        this.lock = new Object();

        this.injected = false;
    }

    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // Taken only on the first request; the inner null check keeps a racing thread from
            // replacing the manager already built.
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable, but getComponentManager calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Both attach overloads call this, since onAttach(Context) forwards to onAttach(Activity); the
     * flag is set before injecting, so only the first call injects.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector)generatedComponent()).inject((FriendsTabFragment)UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null only when the fragment has no host context and the flag from ensureContext is
        // false; otherwise the cached wrapper is returned even when detached.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a wrapper around the original inflater's context, so inflated views
        // can reach the component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails with IllegalStateException if an existing wrapper's activity differs from the one
        // now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
