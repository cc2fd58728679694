/*
 * Holds the title and subtitle views of an event banner row, together with the UI item shown in
 * them. The three-argument inflate forwards to the four-argument one, which inflates
 * event_banner_item through the data-binding runtime and casts the result to this type. setItem is
 * left to a subclass, and getItem returns mItem unchanged.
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
import com.evnetra.hellobot.home.model.EventBannerUiItem;

public abstract class EventBannerItemBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Not assigned in this class, so it is null until a subclass records the item.
   */
  protected EventBannerUiItem mItem;

  protected EventBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(@Nullable EventBannerUiItem item);

  public EventBannerUiItem getItem() {
      return mItem;
  }

  @NonNull
  public static EventBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static EventBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated banner joins root; the cast depends on the runtime
    // returning this layout's binding.
    return (EventBannerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.event_banner_item, root, attachToRoot, component);
  }
}
