/*
 * Holds typed references to the views of the lock-settings layout and keeps the SetLockViewModel
 * that is bound to them in a bindable field. Each inflate and bind factory hands the layout id
 * activity_set_lock to DataBindingUtil. The overloads that take no component pass the default one.
 * Subclasses must supply setViewModel, and they do the actual view updates.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivitySetLockBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
    public final android.widget.RelativeLayout relativeLayout;
  @NonNull
    public final android.widget.Switch switchFingerprint;
  @NonNull
    public final android.widget.Switch switchLock;
  @NonNull
    public final android.widget.TextView textView3;
  @NonNull
    public final android.widget.TextView textView4;
  @NonNull
    public final com.evnetra.hellobot.utils.custom.BackButton webviewBackBtn;
  @NonNull
    public final android.widget.TextView webviewTitle;
  // variables
  @Bindable
    protected com.evnetra.hellobot.lock.viewmodel.SetLockViewModel mViewModel;
  
  
  /**
   * Stores views that the subclass has already found. localFieldCount tells the base class how
   * many observable slots to track, and the subclass passes 4.
   */
  protected ActivitySetLockBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
    , android.widget.RelativeLayout relativeLayout, android.widget.Switch switchFingerprint, android.widget.Switch switchLock
    , android.widget.TextView textView3, android.widget.TextView textView4, com.evnetra.hellobot.utils.custom.BackButton webviewBackBtn
    , android.widget.TextView webviewTitle
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.relativeLayout = relativeLayout;
    this.switchFingerprint = switchFingerprint;
    this.switchLock = switchLock;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.webviewBackBtn = webviewBackBtn;
    this.webviewTitle = webviewTitle;
  }
  /**
   * An implementation must register the model for change tracking and schedule a rebind. The
   * getter below only returns the stored field.
   */
  public abstract void setViewModel(@Nullable com.evnetra.hellobot.lock.viewmodel.SetLockViewModel ViewModel);
  @Nullable
  public com.evnetra.hellobot.lock.viewmodel.SetLockViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static ActivitySetLockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
@NonNull
  public static ActivitySetLockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // The cast narrows the generic result. When attachToRoot is false the inflated view is not
    // added to root, and root only supplies layout params.
    return (ActivitySetLockBinding)androidx.databinding.DataBindingUtil.<ActivitySetLockBinding>inflate(inflater, com.evnetra.hellobot.R.layout.activity_set_lock, root, attachToRoot, bindingComponent);
  }
@NonNull
  public static ActivitySetLockBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySetLockBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the view comes back unattached and gets no layout params
    // from a parent.
    return (ActivitySetLockBinding)androidx.databinding.DataBindingUtil.<ActivitySetLockBinding>inflate(inflater, com.evnetra.hellobot.R.layout.activity_set_lock, null, false, bindingComponent);
  }
  public static ActivitySetLockBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySetLockBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // Wraps a view that is already inflated. The layout id tells the base class which binding type
    // to build for it.
    return (ActivitySetLockBinding)bind(bindingComponent, view, com.evnetra.hellobot.R.layout.activity_set_lock);
  }
}
