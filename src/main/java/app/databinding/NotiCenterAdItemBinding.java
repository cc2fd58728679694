/*
 * Binds one native ad row in the notification center: icon, headline, body and call-to-action
 * views inside a NativeAdView, placed within a container with a divider. A NativeAd is handed to
 * setNativeAd, stored in mNativeAd by the concrete subclass and read back by getNativeAd, and that
 * field is the only bindable state.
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

public abstract class NotiCenterAdItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView headlineText;
    @NonNull
    public final TextView bodyText;
    /**
     * NativeAdView is the Google Mobile Ads container for the views of a native ad.
     */
    @NonNull
    public final NativeAdView nativeAdView;
    @NonNull
    public final TextView callToActionText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final View divider;
    /**
     * Null until setNativeAd is called.
     */
    @Bindable
    protected NativeAd mNativeAd;

    protected NotiCenterAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView headlineText, TextView bodyText, NativeAdView nativeAdView, TextView callToActionText, ConstraintLayout container, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.nativeAdView = nativeAdView;
        this.callToActionText = callToActionText;
        this.container = container;
        this.divider = divider;
    }

    public abstract void setNativeAd(@Nullable NativeAd nativeAd);

    public NativeAd getNativeAd() {
        return mNativeAd;
    }

    @NonNull
    public static NotiCenterAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default binding component and forwards it, so any binding adapters that
        // component supplies are used when this layout binds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NotiCenterAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.noti_center_ad_item under root and builds the typed binding from the
        // result.
        return ViewDataBinding.inflateInternal(inflater, R.layout.noti_center_ad_item, root, attachToRoot, component);
    }
}
