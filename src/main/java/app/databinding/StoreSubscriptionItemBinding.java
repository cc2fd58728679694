/*
 * Abstract data binding for a store subscription item that exposes its container, icon,
 * StoreSubscriptionTimer view, text views and footer, and holds a SubscriptionItemViewModel that a
 * concrete subclass binds through setItem. The constructor only stores the views, and both inflate
 * overloads end in ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.heart_store.custom.StoreSubscriptionTimer;

import heartstore.viewmodel.SubscriptionItemViewModel;

public abstract class StoreSubscriptionItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView icon;

  /**
   * timer is typed as StoreSubscriptionTimer itself, so its own methods are reachable without a
   * cast.
   */
  public final StoreSubscriptionTimer timer;

  public final TextView titleText;

  public final TextView priceText;

  public final TextView periodText;

  public final TextView discountText;

  public final LinearLayout footer;

  /**
   * getItem returns this field as stored, so it reads null until something assigns it.
   */
  protected SubscriptionItemViewModel mItem;

  protected StoreSubscriptionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView icon,
      StoreSubscriptionTimer timer, TextView titleText, TextView priceText, TextView periodText,
      TextView discountText, LinearLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.timer = timer;
    this.titleText = titleText;
    this.priceText = priceText;
    this.periodText = periodText;
    this.discountText = discountText;
    this.footer = footer;
  }

  public abstract void setItem(SubscriptionItemViewModel item);

  public SubscriptionItemViewModel getItem() {
      return mItem;
  }

  public static StoreSubscriptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static StoreSubscriptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the subscription item layout into root when attachToRoot is true
    // and returns its generated binding; the cast assumes that binding extends this class.
    return (StoreSubscriptionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.store_subscription_item, root, attachToRoot, component);
  }

}
