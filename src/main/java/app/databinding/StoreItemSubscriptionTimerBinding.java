/*
 * Binds the store_item_subscription_timer layout to one TextView with no bindable variable. The
 * three-argument inflate forwards the default component to the four-argument form, which calls
 * ViewDataBinding.inflateInternal.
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

public abstract class StoreItemSubscriptionTimerBinding extends ViewDataBinding {
  @NonNull
  public final TextView timerText;

  protected StoreItemSubscriptionTimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView timerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timerText = timerText;
  }

  /**
   * The component is whatever DataBindingUtil.setDefaultComponent registered, or null when nothing
   * was.
   */
  @NonNull
  public static StoreItemSubscriptionTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation continues with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoreItemSubscriptionTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false only applies root's layout
    // parameters.
    return ViewDataBinding.<StoreItemSubscriptionTimerBinding>inflateInternal(inflater, R.layout.store_item_subscription_timer, root, attachToRoot, component);
  }
}
