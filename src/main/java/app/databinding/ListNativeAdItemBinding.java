/*
 * Holds final references to the six views of a native ad row, so callers can fill in the ad
 * content without looking views up. A subclass finds the views in the inflated layout and hands
 * them to the protected constructor. The constructor stores each view once, and nothing here reads
 * or changes them afterwards.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for list_native_ad_item: a native ad row.
 */
public abstract class ListNativeAdItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView adAppText;

    @NonNull
    public final android.widget.TextView adAppTitle;

    @NonNull
    public final com.google.android.gms.ads.nativead.NativeAdView admobAdView;

    @NonNull
    public final android.widget.TextView adsSponsored;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintContent;

    @NonNull
    public final android.widget.ImageView ivAdsIcon;

    /**
     * The view arguments arrive in field order, not slot order; the subclass does the reordering
     * when it casts its bindings array.
     */
    protected ListNativeAdItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView adAppText, android.widget.TextView adAppTitle, com.google.android.gms.ads.nativead.NativeAdView admobAdView, android.widget.TextView adsSponsored, androidx.constraintlayout.widget.ConstraintLayout constraintContent, android.widget.ImageView ivAdsIcon) {
        super(bindingComponent, root, localFieldCount);
        this.adAppText = adAppText;
        this.adAppTitle = adAppTitle;
        this.admobAdView = admobAdView;
        this.adsSponsored = adsSponsored;
        this.constraintContent = constraintContent;
        this.ivAdsIcon = ivAdsIcon;
    }
}
