/*
 * Holds the lock screen's views that have ids (a row container, the PIN entry view and the keypad
 * list) together with the bound LockViewModel, and offers static ways to get such a binding for
 * R.layout.activity_lock. The inflate overloads build the view tree through DataBindingUtil, and
 * the bind overloads wrap a tree that already exists. Any overload called without a component
 * passes DataBindingUtil's default one. The concrete subclass supplies setViewModel, which stores
 * the model in mViewModel and schedules the views to be refreshed.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.lock.custom.PinTypingView;
import com.evnetra.hellobot.lock.viewmodel.LockViewModel;

public abstract class ActivityLockBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final PinTypingView pinTypingView;

  @NonNull
  public final RecyclerView rvKeypad;

  @Bindable
  protected LockViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable listener slots to reserve. The views
   * are passed in already found, so the fields can be final.
   */
  protected ActivityLockBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout2, PinTypingView pinTypingView, RecyclerView rvKeypad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout2 = linearLayout2;
    this.pinTypingView = pinTypingView;
    this.rvKeypad = rvKeypad;
  }

  public abstract void setViewModel(@Nullable LockViewModel viewModel);

  @Nullable
  public LockViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityLockBinding)DataBindingUtil.<ActivityLockBinding>inflate(inflater, R.layout.activity_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attaching, the root comes back on its own and the caller must place it
    // in a hierarchy.
    return (ActivityLockBinding)DataBindingUtil.<ActivityLockBinding>inflate(inflater, R.layout.activity_lock, null, false, component);
  }

  public static ActivityLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLockBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the base class which binding to create for this view.
    return (ActivityLockBinding)bind(component, view, R.layout.activity_lock);
  }
}
