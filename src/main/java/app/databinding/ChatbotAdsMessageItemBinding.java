/*
 * Holds typed references to the views of a native ad message row, together with the
 * AdMessageViewModel item it shows. A subclass fills in the views through the constructor and
 * implements setItem. The static inflate methods build an instance from the
 * message_item_chatbot_ads layout, optionally attaching it to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.card.AdMessageViewModel;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evnetra.hellobot.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ChatbotAdsMessageItemBinding extends ViewDataBinding {
  public final NativeAdView adView;

  public final Button callToActionButton;

  public final CardView cardView;

  public final CircleImageView iconImage;

  public final TextView headlineText;

  public final TextView bodyText;

  public final ImageView imageView;

  public final MediaView mediaView;

  public final TextView priceText;

  public final TextView storeText;

  public final TextView advertiserText;

  public final LinearLayout ratingLayout;

  /**
   * Written by a subclass's setItem and read back through getItem; it is null before any item is
   * set.
   */
  protected AdMessageViewModel item;

  protected ChatbotAdsMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NativeAdView adView, Button callToActionButton, CardView cardView,
      CircleImageView iconImage, TextView headlineText, TextView bodyText, ImageView imageView,
      MediaView mediaView, TextView priceText, TextView storeText, TextView advertiserText,
      LinearLayout ratingLayout) {
    // _localFieldCount sizes the observable-field tracking in ViewDataBinding; the views are
    // stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.callToActionButton = callToActionButton;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.headlineText = headlineText;
    this.bodyText = bodyText;
    this.imageView = imageView;
    this.mediaView = mediaView;
    this.priceText = priceText;
    this.storeText = storeText;
    this.advertiserText = advertiserText;
    this.ratingLayout = ratingLayout;
  }

  /**
   * Implemented per layout variant.
   */
  public abstract void setItem(AdMessageViewModel item);

  public AdMessageViewModel getItem() {
      return item;
  }

  /**
   * Convenience overload that passes a null binding component to the four-argument form.
   */
  public static ChatbotAdsMessageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ChatbotAdsMessageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root. With attachToRoot false, root only supplies
    // layout parameters and the caller must add the view, as with LayoutInflater.inflate.
    return ViewDataBinding.<ChatbotAdsMessageItemBinding>inflateInternal(inflater, R.layout.message_item_chatbot_ads, root, attachToRoot, component);
  }
}
