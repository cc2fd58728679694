/*
 * Base binding for a native ad row in the friends list. It exposes the icon, headline, body, store
 * and advertiser views, the two ConstraintLayouts and the NativeAdView that wraps them. Subclasses
 * implement setNativeAd, and getNativeAd returns whatever they keep in mNativeAd. Both inflate
 * overloads end in inflateInternal with the friends_item_ads layout, passing the caller's root and
 * attach choice through unchanged.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evnetra.hellobot.R;

public abstract class FriendsAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView storeText;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView advertiserText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts null and is only read back through getNativeAd; this class never assigns it.
   */
  protected NativeAd mNativeAd;

  protected FriendsAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView headlineText, TextView bodyText, TextView storeText,
      NativeAdView nativeAdView, TextView advertiserText, ConstraintLayout contentLayout,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.headlineText = headlineText;
    this.bodyText = bodyText;
    this.storeText = storeText;
    this.nativeAdView = nativeAdView;
    this.advertiserText = advertiserText;
    this.contentLayout = contentLayout;
    this.rootLayout = rootLayout;
  }

  public abstract void setNativeAd(@Nullable NativeAd nativeAd);

  /**
   * Returns the stored field directly, so it is null whenever no subclass has filled mNativeAd.
   */
  public NativeAd getNativeAd() {
      return mNativeAd;
  }

  @NonNull
  public static FriendsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the default component is looked up and passed on
    // Passes the default component, so adapters that need it are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

  }

  @NonNull
  public static FriendsAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout params for the inflated view. When attachToRoot is true, the view is
    // also added to root. The cast relies on friends_item_ads being bound to this type.
    return (FriendsAdBinding)ViewDataBinding.inflateInternal(inflater, R.layout.friends_item_ads, root, attachToRoot, component);
  }
}
