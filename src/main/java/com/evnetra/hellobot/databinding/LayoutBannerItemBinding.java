/*
 * Declares the binding for the layout_banner_item layout. It exposes seven child views and holds
 * the bindable SkillBannerItemViewModel, leaving the concrete setViewModel to a subclass. The
 * static inflate and bind helpers pass the layout id to DataBindingUtil or ViewDataBinding.bind
 * and cast the result to this type, so they work only for views of that layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.viewmodel.SkillBannerItemViewModel;

public abstract class LayoutBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  /**
   * Starts null; getViewModel returns whatever the subclass's setViewModel last stored.
   */
  @Bindable
  protected SkillBannerItemViewModel mViewModel;

  /**
   * Stores the views the subclass found; _localFieldCount sizes the base class's table of observed
   * fields.
   */
  protected LayoutBannerItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imageView21, ImageView ivBanner, RelativeLayout rlCard,
      TextView textView27, TextView textView28, TextView textView29) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageView21 = imageView21;
    this.ivBanner = ivBanner;
    this.rlCard = rlCard;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
  }

  public abstract void setViewModel(@Nullable SkillBannerItemViewModel viewModel);

  @Nullable
  public SkillBannerItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (LayoutBannerItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_banner_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attach false, the root comes back detached and takes no layout params
    // from a parent, so the caller must attach it.
    return (LayoutBannerItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_banner_item, null, false, bindingComponent);
  }

  public static LayoutBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBannerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a layout_banner_item root that is already inflated instead of inflating a new one.
    return (LayoutBannerItemBinding)bind(bindingComponent, view, R.layout.layout_banner_item);
  }
}
