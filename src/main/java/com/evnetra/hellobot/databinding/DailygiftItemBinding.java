/*
 * Declares the typed views and the view model slot of the dailygift_item layout, and static
 * factories that create or attach its binding through DataBindingUtil with that layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), and the concrete
 * subclass supplies setViewModel and the binding logic.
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
import com.evnetra.hellobot.event.custom.DecreasingCountView;
import com.evnetra.hellobot.event.viewmodel.DailyGiftItemViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DailygiftItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imageView26;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final DecreasingCountView tvCount;

  @Bindable
  protected DailyGiftItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass uses; the four views arrive
   * already found in the inflated layout.
   */
  protected DailygiftItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView imageView26, TextView textView33, TextView textView35,
      DecreasingCountView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView26 = imageView26;
    this.textView33 = textView33;
    this.textView35 = textView35;
    this.tvCount = tvCount;
  }

  public abstract void setViewModel(@Nullable DailyGiftItemViewModel viewModel);

  @Nullable
  public DailyGiftItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DailygiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DailygiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false the new view is returned unattached, and root only supplies layout
    // parameters.
    return DataBindingUtil.<DailygiftItemBinding>inflate(inflater, R.layout.dailygift_item, root, attachToRoot, component);
  }

  @NonNull
  public static DailygiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DailygiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root view has no container layout parameters until it is added to
    // one.
    return DataBindingUtil.<DailygiftItemBinding>inflate(inflater, R.layout.dailygift_item, null, false, component);
  }

  public static DailygiftItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DailygiftItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view already inflated from dailygift_item; the cast relies on the view really coming
    // from that layout.
    return (DailygiftItemBinding)bind(component, view, R.layout.dailygift_item);
  }
}
