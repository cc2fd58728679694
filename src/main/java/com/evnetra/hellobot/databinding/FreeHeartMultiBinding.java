/*
 * Binds the free_heart_multi layout to a FreeHeartViewModel. It exposes the layout's four charge
 * buttons and its text view, keeps the bound view model, and provides static inflate and bind
 * entry points. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.free_heart_multi, and both bind overloads wrap a view that has already been inflated.
 * The concrete subclass implements setViewModel and does the work of keeping the views up to date.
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
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.freeheart.custom.GaugeChargeButton;
import com.evnetra.hellobot.freeheart.custom.GaugeVideoButton;
import com.evnetra.hellobot.freeheart.viewmodel.FreeHeartViewModel;

public abstract class FreeHeartMultiBinding extends ViewDataBinding {
  @NonNull
  public final GaugeChargeButton btnCharge1;

  @NonNull
  public final GaugeChargeButton btnCharge2;

  @NonNull
  public final GaugeChargeButton btnCharge3;

  @NonNull
  public final GaugeVideoButton btnCharge4;

  @NonNull
  public final TextView textView23;

  @Bindable
  protected FreeHeartViewModel mViewModel;

  /**
   * Stores the views that the subclass pulls out of the mapped bindings array; _localFieldCount is
   * the number of observable slots the subclass registers.
   */
  protected FreeHeartMultiBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, GaugeChargeButton btnCharge1, GaugeChargeButton btnCharge2,
      GaugeChargeButton btnCharge3, GaugeVideoButton btnCharge4, TextView textView23) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCharge1 = btnCharge1;
    this.btnCharge2 = btnCharge2;
    this.btnCharge3 = btnCharge3;
    this.btnCharge4 = btnCharge4;
    this.textView23 = textView23;
  }

  public abstract void setViewModel(@Nullable FreeHeartViewModel viewModel);

  @Nullable
  public FreeHeartViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates free_heart_multi with the default binding component; when attachToRoot is false, the
   * parent only supplies layout parameters.
   */
  @NonNull
  public static FreeHeartMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload ends here or in the parentless variant below, so the layout
   * resource is named only in these two places.
   */
  @NonNull
  public static FreeHeartMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FreeHeartMultiBinding>inflate(inflater, R.layout.free_heart_multi, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add the returned root view
   * to a hierarchy.
   */
  @NonNull
  public static FreeHeartMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FreeHeartMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FreeHeartMultiBinding>inflate(inflater, R.layout.free_heart_multi, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view with the default component; the view must have been inflated from
   * free_heart_multi, because the overload below casts the result to this type.
   */
  public static FreeHeartMultiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FreeHeartMultiBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (FreeHeartMultiBinding)bind(bindingComponent, view, R.layout.free_heart_multi);
  }
}
