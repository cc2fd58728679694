/*
 * Connects a search fragment to Hilt. On attach it builds a context wrapper tied to this fragment
 * and injects the fields once. getContext and the layout inflater both go through that wrapper so
 * code using them can reach the fragment's component. getComponentManager builds the component
 * lazily, and a second attach to a different activity is rejected.
 */
package com.evnetra.hellobot.search;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

public abstract class SearchBaseFragment<B extends androidx.viewbinding.ViewBinding> extends fragment.BaseFragment<B> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * analyticsWrapper is passed unchanged to BaseFragment. Injection happens in onAttach, not in
   * the constructor.
   */
  SearchBaseFragment(Function1<? super android.view.LayoutInflater, ? extends B> analyticsWrapper) {
    super(analyticsWrapper);
  }

  /**
   * Built once on the first attach and kept afterwards. getContext returns it instead of the raw
   * host context.
   */
  private android.content.ContextWrapper contextWrapper;

  /**
   * True when the get-context fix is disabled. In that case getContext keeps returning the wrapper
   * after the fragment detaches.
   */
  private boolean contextReady;

  private void initContextWrapper() {
    // The null check keeps the first wrapper, so later attaches reuse it and never build a second
    // one.
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Volatile so that the double-checked lock below hands every thread a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Guards inject, which both onAttach overloads call, so the injector runs only on the first
   * attach.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      injected = true;
      ((search.SearchFragmentInjector) (generatedComponent())).inject(((com.evnetra.hellobot.search.SearchResultFragment) (dagger.hilt.internal.UnsafeCasts.unsafeCast(this))));
    }
  }

  // Returns null while detached unless the get-context fix is turned off.
  @Override
  public android.content.Context getContext() {
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    // Builds the wrapper on demand when getContext is called before onAttach has done so.
    initContextWrapper();
    return contextWrapper;
  }

  @android.annotation.SuppressLint(value = "RestrictedApi")
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(android.content.Context context) {
    super.onAttach(context);
    // The wrapper is created before injection so the component is built against this fragment's
    // context.
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(android.app.Activity activity) {
    super.onAttach(activity);
    // Reads the wrapper left by an earlier attach. It is null on the first attach, which always
    // passes the check.
    android.content.ContextWrapper contextWrapper = this.contextWrapper;
    // A later attach must find the same activity through the existing wrapper; otherwise this
    // fails with the given message instead of reusing a wrapper tied to a different activity.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater in a wrapper context for this fragment, so views inflated through it see
    // the fragment's component as their context.
    return cloned.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(cloned, this));
  }
}
