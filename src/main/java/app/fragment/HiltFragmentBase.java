package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fragments.BaseFragment;

import injectsupport.ActivityUnwrapper;
import injectsupport.ComponentProvider;
import injectsupport.PreconditionChecker;
import functions.Function1;
import viewmodelfactory.FragmentFactories;

/**
 * Base for Hilt-injected fragments. It wraps the context so views and lookups see the fragment's
 * component, and it injects exactly once on attach.
 */
public abstract class HiltFragmentBase extends BaseFragment implements ComponentProvider {
    private ContextWrapper contextWrapper;
    private final Object componentLock;
    private boolean hasParentContext;
    private volatile FragmentComponentManager componentManager;
    private boolean injected;

    HiltFragmentBase(Function1 block) {
        super(block);
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Builds the wrapper only on the first call. The wrapper and hasParentContext then stay fixed
     * for this fragment instance.
     */
    private void ensureContext() {
        if (this.contextWrapper == null) {
            Context superContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            this.hasParentContext = contextfix.ContextFixFlag.isDisabled(superContext);
        }
    }

    /**
     * Double-checked locking. The field is volatile so a thread that skips the lock still sees a
     * fully built manager, and only one manager is ever created.
     */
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
     * The flag makes repeated onAttach calls inject only once.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject2((HomeFragment) ActivityUnwrapper.cast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, the superclass context is null. This returns null too, unless the flag
        // captured in ensureContext says to keep handing out the wrapper.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models built for this fragment can draw on the
        // injected graph.
        return FragmentFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // injectsupport.ComponentProvider
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject(), because the component is resolved from it.
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so inflated views see the wrapped context rather than the bare
        // activity.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // A second attach is only allowed to the same activity the wrapper was built for. A
        // retained fragment reattached to a new activity fails here.
        PreconditionChecker.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
