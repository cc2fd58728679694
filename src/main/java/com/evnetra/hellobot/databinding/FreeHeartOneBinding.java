/*
 * Binds the free_heart_one layout to a FreeHeartViewModel. It exposes the layout's button and text
 * view, keeps the bound view model, and provides static inflate and bind entry points that all end
 * in DataBindingUtil with R.layout.free_heart_one. The concrete subclass implements setViewModel
 * and the view updates.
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
import android.widget.Button;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel;

public abstract class FreeHeartOneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFreeHeart;

  @NonNull
  public final TextView textView23;

  @Bindable
  protected FreeHeartViewModel mViewModel;

  protected FreeHeartOneBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnFreeHeart, TextView textView23) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFreeHeart = btnFreeHeart;
    this.textView23 = textView23;
  }

  public abstract void setViewModel(@Nullable FreeHeartViewModel viewModel);

  @Nullable
  public FreeHeartViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates free_heart_one with the default component; when attachToRoot is false, the parent
   * only supplies layout parameters.
   */
  @NonNull
  public static FreeHeartOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreeHeartOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FreeHeartOneBinding>inflate(inflater, R.layout.free_heart_one, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add the returned root view
   * itself.
   */
  @NonNull
  public static FreeHeartOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreeHeartOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FreeHeartOneBinding>inflate(inflater, R.layout.free_heart_one, null, false, bindingComponent);
  }

  /**
   * Wraps a view that already exists; it must come from free_heart_one, because the overload below
   * casts the result to this type.
   */
  public static FreeHeartOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FreeHeartOneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FreeHeartOneBinding)bind(bindingComponent, view, R.layout.free_heart_one);
  }
}
