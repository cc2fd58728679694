/*
 * Exposes the push permission screen's image view that has an id, together with the bound
 * PushAllowViewModel, and creates or attaches bindings for R.layout.activity_push_allow. inflate
 * builds the view tree, optionally under a parent, while bind wraps a tree that already exists.
 * Overloads without a component use DataBindingUtil's default one. setViewModel is left to the
 * subclass, which records the model in mViewModel and refreshes the views.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.push.viewmodel.PushAllowViewModel;

public abstract class ActivityPushAllowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @Bindable
  protected PushAllowViewModel mViewModel;

  protected ActivityPushAllowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
  }

  public abstract void setViewModel(@Nullable PushAllowViewModel viewModel);

  @Nullable
  public PushAllowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPushAllowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPushAllowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityPushAllowBinding)DataBindingUtil.<ActivityPushAllowBinding>inflate(inflater, R.layout.activity_push_allow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPushAllowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPushAllowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attaching, so the caller must place the returned root.
    return (ActivityPushAllowBinding)DataBindingUtil.<ActivityPushAllowBinding>inflate(inflater, R.layout.activity_push_allow, null, false, component);
  }

  public static ActivityPushAllowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPushAllowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id selects which binding the base class creates for the view.
    return (ActivityPushAllowBinding)bind(component, view, R.layout.activity_push_allow);
  }
}
