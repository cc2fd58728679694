/*
 * Holds the views of the message_item_external_ads layout, which shows a native ad inside a
 * NativeAdView, together with the AdMessageViewModel bound to it. Callers inflate through the
 * static methods, which pass the layout id to ViewDataBinding.inflateInternal. The constructor
 * then keeps each child view in a final field, so code can reach the headline, body, media, icon,
 * price, store and advertiser views, the dividers and the action button. The bound model is set
 * through the abstract setAdItem and read back through getAdItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evnetra.hellobot.R;

import app.card.AdMessageViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ExternalAdItemBinding extends ViewDataBinding {
  public final Button actionButton;

  public final CardView cardView;

  public final TextView headlineText;

  public final CircleImageView iconImage;

  public final MediaView mediaView;

  public final TextView bodyText;

  public final NativeAdView nativeAdView;

  public final TextView advertiserText;

  public final TextView priceText;

  public final TextView storeText;

  public final View topDivider;

  public final View middleDivider;

  public final View bottomDivider;

  public final View sideDivider;

  /**
   * Nothing in this class assigns this field, so it stays null until a subclass writes it;
   * getAdItem only reads it.
   */
  protected AdMessageViewModel adItem;

  protected ExternalAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CardView cardView, TextView headlineText, CircleImageView iconImage,
      MediaView mediaView, TextView bodyText, NativeAdView nativeAdView, TextView advertiserText,
      TextView priceText, TextView storeText, View topDivider, View middleDivider,
      View bottomDivider, View sideDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.headlineText = headlineText;
    this.iconImage = iconImage;
    this.mediaView = mediaView;
    this.bodyText = bodyText;
    this.nativeAdView = nativeAdView;
    this.advertiserText = advertiserText;
    this.priceText = priceText;
    this.storeText = storeText;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.sideDivider = sideDivider;
  }

  public static ExternalAdItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not kept. The overload below is called with null, so
    // inflation runs without a component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ExternalAdItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true, the inflated view is added to root at once. With false, root only
    // supplies layout parameters and the caller attaches the view later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.message_item_external_ads, root, attachToRoot, component);
  }

  public abstract void setAdItem(AdMessageViewModel adItem);

  public AdMessageViewModel getAdItem() {
      return adItem;
  }
}
