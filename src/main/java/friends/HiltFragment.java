/*
 * Base fragment with a FriendsViewModel that wires Hilt injection by hand. It lazily builds a
 * FragmentComponentManager, wraps the host context so lookups reach the fragment's component, and
 * injects itself on attach. Both onAttach overloads run ensureContext then inject, and the
 * injected flag turns the second call into a no-op. Inflation and view-model creation go through
 * the same component, and the binding comes from the inflater function passed to the constructor.
 */
package friends;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.BaseViewModelFragment;
import com.evnetra.hellobot.friends.viewmodel.FriendsViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;
import kotlin.jvm.functions.Function1;

public abstract class HiltFragment<B extends ViewBinding> extends BaseViewModelFragment<FriendsViewModel, B> implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private boolean contextReady;
    private volatile FragmentComponentManager componentManager;
    private final Object lock;
    private boolean injected;
    /**
     * Builds the binding from an inflater alone; inflateBinding never hands it the container.
     */
    private final Function1<? super LayoutInflater, ? extends B> bindingInflater;

    HiltFragment(Function1<? super LayoutInflater, ? extends B> bindingInflater) {
        this.bindingInflater = bindingInflater;

        this.lock = new Object();

        this.injected = false;
    }

    /**
     * Runs only while componentContext is null, so the first call fixes both the wrapper and the
     * contextReady flag.
     */
    private void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets later reads skip the lock, and the
        // second check under the lock stops two threads each building a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public B inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return bindingInflater.invoke(inflater);
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * AndroidX's onAttach(Context) also calls onAttach(Activity), so both overloads arrive here;
     * the flag makes injection happen once.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ActivityInjector) generatedComponent()).inject((FriendsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // After detach super.getContext() is null, and null is returned unless the flag was set,
        // in which case the earlier wrapper is still returned.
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
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment see a wrapped context, so they resolve the fragment's
        // component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // such as on re-attachment to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
