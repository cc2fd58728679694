/*
 * Gives typed access to the single timer text of the store subscription timer layout. No variables
 * are bound, so updates to the text are made directly on timerText.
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

public abstract class StoreSubscriptionTimerBinding extends ViewDataBinding {
  @NonNull
  public final TextView timerText;

  protected StoreSubscriptionTimerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView timerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timerText = timerText;
  }

  /**
   * Uses a null component and forwards to the overload below.
   */
  @NonNull
  public static StoreSubscriptionTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates R.layout.store_subscription_timer and adds it to root only when attachToRoot is true.
   */
  @NonNull
  public static StoreSubscriptionTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.store_subscription_timer, root, attachToRoot, component);
  }
}
