/*
 * On attach it wraps its context with a Hilt context wrapper and injects itself once. onCreateView
 * then inflates the subclass's binding through the constructor's inflater, and onViewCreated calls
 * the subclass hooks in a fixed order. getContext, the layout inflater and the view model factory
 * all go through the fragment component, which is built lazily and then shared. A subclass must be
 * able to return its view model by onCreateView, since the view model is bound there.
 */
package com.evnetra.hellobot.friend_profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.evnetra.hellobot.BR;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dialog.DialogObserver;
import kotlin.jvm.functions.Function1;

/**
 * Hilt base for FollowCancelDialog: a dialog that is injected once on attach, inflates its binding
 * with its view model bound, then sets up its views and listeners and observes its view model.
 */
public abstract class HiltFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled; when it is false, getContext
     * returns null whenever the fragment has no host context.
     */
    private boolean contextReady;
    /**
     * Volatile, so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * onAttach can run again after a detach, and this flag keeps injection to one time per
     * instance.
     */
    private boolean injected = false;
    private final Function1<? super LayoutInflater, ? extends ViewBinding> bindingInflater;
    protected ViewBinding binding;

    HiltFragment(Function1<? super LayoutInflater, ? extends ViewBinding> bindingInflater) {
        this.bindingInflater = bindingInflater;
    }

    public abstract boolean isDismissible();

    public abstract void initViews();

    public abstract void setupListeners();

    public abstract ViewModel getViewModel();

    public abstract void observeData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(isDismissible());
        binding = bindingInflater.invoke(inflater);
        // Only data-binding layouts can take a lifecycle owner and the BR.viewModel variable, so a
        // plain view binding skips both and is wired by the subclass in initViews.
        if (binding instanceof ViewDataBinding) {
            ((ViewDataBinding) binding).setLifecycleOwner(getViewLifecycleOwner());
            ((ViewDataBinding) binding).setVariable(BR.viewModel, getViewModel());
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before listeners and observers, so an observed value that arrives
        // immediately finds them ready.
        initViews();
        setupListeners();
        observeData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // As BaseDialogFragment does: the window is sized once showing, as wide as the screen,
            // so the layout's texts (constrained to its sides) get their width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The cast requires this instance to be a FollowCancelDialog, which is the only type this
     * method can inject.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((DialogObserver) generatedComponent()).injectFollowCancelDialog((FollowCancelDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Once the fragment is detached, contextReady decides between returning null and keeping
        // the wrapper made on attach.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach must come first so that super.getContext is set when ensureContext wraps
        // it, and injection follows the wrapper.
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the wrapped context, so they can reach the fragment
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
