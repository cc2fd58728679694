/*
 * Binding for a featured banner card: a CardView with a banner image, an icon, and text views for
 * title, subtitle, description and action. A subclass implements setItem, setPosition and setIndex
 * to store a FeatureBannerUIItem and two integers that the layout can read, and the getters return
 * those fields. Both inflate overloads go through inflateInternal with the featured_banner_item
 * layout. The short overload supplies the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.model.FeatureBannerUIItem;

public abstract class FeaturedBannerItemBinding extends ViewDataBinding {
  public final CardView card;

  public final ImageView banner;

  public final ImageView icon;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView descriptionView;

  public final TextView actionView;

  protected FeatureBannerUIItem mItem;

  /**
   * Position and index are separate Integer slots and nothing here ties one to the other, so
   * callers must set each one they need. Both are null until assigned.
   */
  protected Integer mPosition;

  protected Integer mIndex;

  /**
   * The views arrive already looked up by the subclass. This constructor only stores them in the
   * public final fields.
   */
  protected FeaturedBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView banner, ImageView icon, TextView titleView, TextView subtitleView,
      TextView descriptionView, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.banner = banner;
    this.icon = icon;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
    this.actionView = actionView;
  }

  public abstract void setItem(FeatureBannerUIItem item);

  public FeatureBannerUIItem getItem() {
      return mItem;
  }

  public abstract void setPosition(Integer position);

  public Integer getPosition() {
      return mPosition;
  }

  public abstract void setIndex(Integer index);

  public Integer getIndex() {
      return mIndex;
  }

  public static FeaturedBannerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FeaturedBannerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (FeaturedBannerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.featured_banner_item, root, attachToRoot, bindingComponent);
  }
}
