/*
 * Declares the binding for a store item timer row. It holds a single timerText TextView and has no
 * bindable variables. Callers inflate it with or without a binding component and then write the
 * timer text straight into the view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public abstract class StoreItemTimerBinding extends ViewDataBinding {
  public final TextView timerText;

  protected StoreItemTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timerText = timerText;
  }

  @NonNull
  public static StoreItemTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result of this lookup is dropped, and the four-argument overload receives a null
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static StoreItemTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the timer layout to root during inflation. Passing false only
    // uses root for layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.store_item_timer, root, attachToRoot, component);
  }
}
