/*
 * Holds the views of a matching-again list row (action button, icon, badge, title, subtitle and
 * time texts) and the UI item bound to them. The three-argument inflate forwards to the
 * four-argument one. That one has the data-binding runtime inflate matching_again_item and returns
 * the binding cast to this type. setItem is abstract and is implemented by a concrete subclass,
 * while getItem just returns mItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.connect.model.ui.MatchingAgainUiItem;

public abstract class MatchingAgainItemBinding extends ViewDataBinding {
  public final Button actionButton;

  public final LinearLayout container;

  public final ImageView iconImage;

  /**
   * A second image beside iconImage; which one is visible for a given item is decided by the
   * subclass and layout, not here.
   */
  public final ImageView badgeImage;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView timeText;

  /**
   * This class never assigns it, so getItem returns null until a subclass stores the item.
   */
  protected MatchingAgainUiItem mItem;

  /**
   * Only keeps the view references; the super call records the root view and how many observable
   * fields the subclass tracks.
   */
  protected MatchingAgainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout container, ImageView iconImage, ImageView badgeImage,
      ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  public abstract void setItem(@Nullable MatchingAgainUiItem item);

  public MatchingAgainUiItem getItem() {
      return mItem;
  }

  @NonNull
  public static MatchingAgainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MatchingAgainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the row is added to root; the cast holds because the runtime
    // returns the binding built for matching_again_item.
    return (MatchingAgainItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.matching_again_item, root, attachToRoot, component);
  }
}
