/*
 * Binds the chatting_item_ads layout that shows a native ad inside the chat screen, holding final
 * references to the icon, headline, body, call-to-action, ad view and two constraint containers. A
 * NativeAd comes in through the abstract setNativeAd, which the subclass implements and which
 * backs getNativeAd through the protected nativeAd field. Instances come only from inflate or
 * inflateWithComponent, which pass the layout id to ViewDataBinding.inflateInternal and cast the
 * result.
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

/**
 * 채팅 화면에서 광고가 출력될 레이아웃을 바인딩합니다.
 */
public abstract class ChattingAdsItemBinding extends ViewDataBinding {
    // views
    public final ImageView adIcon;
    @NonNull
    public final TextView adHeadline;
    @NonNull
    public final TextView adBody;
    @NonNull
    public final NativeAdView nativeAdView;
    @NonNull
    public final TextView adCallToAction;
    @NonNull
    public final ConstraintLayout adContainer;
    @NonNull
    public final ConstraintLayout adLayout;
    // setter
    @Nullable
    protected NativeAd nativeAd;

    /**
     * Each view is assigned exactly once. The argument order must match the subclass's call
     * because several parameters share a type (three TextViews, two ConstraintLayouts), and
     * swapping them would still compile.
     */
    protected ChattingAdsItemBinding(Object bindingComponent,
                                     View root,
                                     int localFieldCount,
                                     ImageView adIcon,
                                     TextView adHeadline,
                                     TextView adBody,
                                     NativeAdView nativeAdView,
                                     TextView adCallToAction,
                                     ConstraintLayout adContainer,
                                     ConstraintLayout adLayout) {
        super(bindingComponent, root, localFieldCount);
        this.adIcon = adIcon;
        this.adHeadline = adHeadline;
        this.adBody = adBody;
        this.nativeAdView = nativeAdView;
        this.adCallToAction = adCallToAction;
        this.adContainer = adContainer;
        this.adLayout = adLayout;
    }

    @NonNull
    public static ChattingAdsItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // The default component is fetched but not used, and inflation goes on with a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ChattingAdsItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root,
                                                              boolean attachToRoot,
                                                              @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated ad row is added to root at once; with false, root
        // only supplies layout parameters and the caller adds the view later.
        return (ChattingAdsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chatting_item_ads, root, attachToRoot, bindingComponent);
    }

    public abstract void setNativeAd(@Nullable NativeAd nativeAd);

    /**
     * Returns the stored ad, which may be null.
     */
    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
