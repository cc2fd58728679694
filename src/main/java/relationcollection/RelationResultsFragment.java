/*
 * Sets up dependency injection for a fragment base class. On attach, it wraps the host context in
 * a Hilt component context and then injects the concrete fragment through the component, which is
 * built on first use. getContext and onGetLayoutInflater return that wrapped context, so lookups
 * and inflated views go through this fragment's component. The attach callbacks share the cached
 * wrapper, the injected flag and the context-ready flag.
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

import com.evnetra.hellobot.relation_reports.RelationReportFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import ui.window.BaseViewModel;

/**
 * Hilt base that injects RelationReportFragment through RelationReportInjector.
 */
public abstract class RelationResultsFragment<VM extends BaseViewModel, B extends ViewBinding> extends BaseViewModelFragment<VM, B> implements GeneratedComponentManager<Object> {

    /**
     * Set on the first ensureContext call. onAttach(Activity) also compares it against the new
     * activity.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Guards only the lazy creation of componentManager.
     */
    private final Object lock;
    private boolean injected;

    /**
     * When the Hilt flag reports the fix disabled, getContext keeps returning the cached wrapper
     * even after super.getContext() turns null.
     */
    private boolean contextReady;

    public RelationResultsFragment() {
        this.lock = new Object();

        this.injected = false;
    }

    /**
     * Runs once. The first attach context is cached and never replaced.
     */
    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same host context that was just wrapped.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Lazy creation under lock; the volatile field makes the unlocked read safe.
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
     * Overridable hook, called at most once through the double-checked block in
     * getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injection happens at most once per instance, because the flag is set before the call.
     */
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RelationReportInjector) generatedComponent()).inject((RelationReportFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null until the first attach has set contextReady.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        // This can build the wrapper before onAttach whenever super.getContext() is already
        // non-null.
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass factory so that view models can receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the component manager through the locked path.
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built; injection then follows, once the context exists.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning binds view inflation to this fragment's component context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This is read before ensureContext, so the check below compares against a wrapper from an
        // earlier attach, not one made now.
        ContextWrapper contextWrapper = this.componentContext;
        // Fails if attached again to a different activity than the cached wrapper's.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }
}
