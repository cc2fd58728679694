/*
 * Gives a fragment built on BaseDialogFragment Hilt injection, injecting it as a
 * MatchingPrivacyDialog. The context and layout inflater are wrapped for the component, and one
 * FragmentComponentManager is created lazily and shared by every generatedComponent call. Either
 * onAttach overload creates the context wrapper and then injects. A guard flag keeps injection to
 * once per instance.
 */
package hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import base.BaseDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.functions.Function1;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Abstract class that this Fragment class extends.
 */
public abstract class HiltFragment<B extends ViewBinding> extends BaseDialogFragment<B> implements GeneratedComponentManagerHolder {

    /**
     * Created once by initializeContext from the first attached context; later attaches must wrap
     * the same activity.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from the Hilt flag at wrapper creation; when true, getContext keeps returning the
     * wrapper even while super.getContext() is null.
     */
    private boolean contextInjected;

    /**
     * volatile so the lock-free read in componentManager never sees a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Flipped before injecting, so repeated or overlapping onAttach calls never inject twice.
     */
    private boolean injected = false;

    HiltFragment(Function1<? super LayoutInflater, ? extends B> function) {
        super(function);
    }

    // Wraps super.getContext() once and reads the getContext() flag.
    private void initializeContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Checks once without the lock and again inside it, so only the first caller pays for locking
     * and creation.
     */
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    protected void inject() {
        // Requires the generated component to implement FragmentComponentInjector and this object
        // to be a MatchingPrivacyDialog; either cast fails with ClassCastException otherwise.
        if (!injected) {
            injected = true;
            ((FragmentComponentInjector) generatedComponent()).injectFragment(
                    (MatchingPrivacyDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null is returned only when the fragment is detached and the flag read in
        // initializeContext was false or never read.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }

        initializeContext();
        return componentContext;
    }

    /**
     * Routes view model creation through Hilt's fragment factory, falling back to the default one
     * passed in.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    /**
     * The cloned inflater carries a component wrapper, so views inflated through it get the
     * fragment's component context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Fails with IllegalStateException when a wrapper from an earlier attach points at a
        // different activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }
}
