/*
 * Adds Hilt dependency injection to a view-binding BaseFragment. When the fragment attaches, it
 * wraps the host context and then runs member injection once, by casting the generated component
 * to FragmentInjector. That component comes from a FragmentComponentManager that is created lazily
 * under a lock. getContext, the layout inflater and the default view-model factory all go through
 * Hilt wrappers, so views and view models reach this fragment's component. Both onAttach overloads
 * call ensureContext before inject, so the wrapper exists before injection runs.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import fragments.BaseFragment;

import kotlin.jvm.functions.Function1;

public abstract class HiltFragmentBase<B extends ViewBinding> extends BaseFragment<B> implements GeneratedComponentManager<Object> {
    /**
     * Hilt wrapper around the host context, built once by ensureContext and then returned by
     * getContext.
     */
    private ContextWrapper contextWrapper;
    private final Object componentLock;
    /**
     * Recorded from the Hilt flag; when true, getContext keeps returning the wrapper after the
     * host context is gone.
     */
    private boolean hasParentContext;
    /**
     * Volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set before injecting, so the second onAttach overload does not inject members a second time.
     */
    private boolean injected;

    HiltFragmentBase(Function1<? super LayoutInflater, ? extends B> block) {
        super(block);
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper only on the first attach; later calls reuse it, which is why
     * onAttach(Activity) checks that the activity matches.
     */
    private void ensureContext() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(superContext);
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The component's inject2 takes a HomeFragment, so a subclass that is not a HomeFragment fails
     * at this cast with ClassCastException.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject2((HomeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so a null host context yields null
        // instead of building a wrapper around null.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-injected view models can be created for this
        // fragment.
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
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt-wrapped context, so views inflated for this fragment can
        // reach its component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Once a wrapper exists, a reattach must be to the same activity; otherwise checkState
        // throws with this message.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
