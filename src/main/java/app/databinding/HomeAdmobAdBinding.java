/*
 * Binds the home_admob_ad layout: headline, body and call-to-action TextViews, an icon, a
 * container and a NativeAdView, plus a bindable NativeAd from the Google Mobile Ads SDK. The ad
 * enters through the abstract setNativeAd and is read back with getNativeAd, and the inflate pair
 * builds the tree under an optional parent.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evnetra.hellobot.R;

public abstract class HomeAdmobAdBinding extends ViewDataBinding {
  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adBody;

  /**
   * The SDK attributes impressions and clicks only to asset views registered on this NativeAdView
   * before NativeAdView.setNativeAd is called.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final ImageView adIcon;

  @Bindable
  protected NativeAd mNativeAd;

  protected HomeAdmobAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adHeadline, TextView adBody, NativeAdView nativeAdView, TextView adCallToAction,
      ConstraintLayout adContainer, ImageView adIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adHeadline = adHeadline;
    this.adBody = adBody;
    this.nativeAdView = nativeAdView;
    this.adCallToAction = adCallToAction;
    this.adContainer = adContainer;
    this.adIcon = adIcon;
  }

  /**
   * Implemented by the concrete binding; null is permitted by the annotation.
   */
  public abstract void setNativeAd(@Nullable NativeAd nativeAd);

  public NativeAd getNativeAd() {
      return mNativeAd;
  }

  @NonNull
  public static HomeAdmobAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component result is unused; a null component is passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static HomeAdmobAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeAdmobAdBinding>inflateInternal(inflater, R.layout.home_admob_ad, root, attachToRoot, component);
  }
}
