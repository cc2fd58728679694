/*
 * Declares the typed views and view model slot of the dialog_event_reward layout: a button, an
 * image, an image button and two text views, with an EventRewardViewModel that subclasses set
 * through setViewModel. Static inflate and bind factories create or attach the binding through
 * DataBindingUtil with that layout id, using the default component when none is passed.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.event.viewmodel.EventRewardViewModel;

public abstract class DialogEventRewardBinding extends ViewDataBinding {
  @NonNull
  public final Button button3;

  @NonNull
  public final ImageView eventRewardImage;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @Bindable
  protected EventRewardViewModel mViewModel;

  /**
   * Stores the views found in the layout; _localFieldCount goes to ViewDataBinding as the number
   * of observable slots.
   */
  protected DialogEventRewardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button button3, ImageView eventRewardImage, ImageButton imageButton2,
      TextView textView21, TextView textView22) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button3 = button3;
    this.eventRewardImage = eventRewardImage;
    this.imageButton2 = imageButton2;
    this.textView21 = textView21;
    this.textView22 = textView22;
  }

  /**
   * Abstract, so the concrete binding decides how the model's observables are registered and bound
   * to the views.
   */
  public abstract void setViewModel(@Nullable EventRewardViewModel viewModel);

  @Nullable
  public EventRewardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogEventRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEventRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The given component is handed to DataBindingUtil, which inflates dialog_event_reward and
    // returns its binding; with attachToRoot false, root only supplies layout parameters.
    return DataBindingUtil.<DialogEventRewardBinding>inflate(inflater, R.layout.dialog_event_reward, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEventRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEventRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the dialog root has no container layout parameters until it is
    // added somewhere.
    return DataBindingUtil.<DialogEventRewardBinding>inflate(inflater, R.layout.dialog_event_reward, null, false, component);
  }

  public static DialogEventRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEventRewardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the binding found for a view already inflated from dialog_event_reward.
    return (DialogEventRewardBinding)bind(component, view, R.layout.dialog_event_reward);
  }
}
