/*
 * Binds a single native ad object to an ad row. One setter stores the ad and marks it dirty, and
 * executeBindings reads the icon, headline and body from it and pushes them into the views. The
 * views come from an eight-slot lookup in which slots 5 to 7 are found by id rather than by
 * binding tag. Nothing is observed, so the row changes only when setNativeAd or invalidateAll
 * runs, and edits made inside the ad object are not picked up.
 */
package app.databinding;

import android.view.View;

import com.evnetra.hellobot.R;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;

/**
 * Binding for a native ad row. Dirty bits: nativeAd 0x1 and full rebind 0x2.
 */
public class NotiCenterAdItemBindingImpl extends NotiCenterAdItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5, 6 and 7 hold views with no binding expression, so they are located by id.
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(R.id.ads_sponsored, 6);
        // The divider id comes from the ad library's R class, not from the app's own R class.
        sViewsWithIds.put(com.tnkfactory.ad.R.id.divider, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NotiCenterAdItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root, 1 to 4 are the ad views with expressions and 5 to 7 are the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NotiCenterAdItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange never receives any events.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.gms.ads.nativead.NativeAdView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.iconImage.setTag(null);
        this.headlineText.setTag(null);
        this.bodyText.setTag(null);
        this.nativeAdView.setTag(null);
        // The root layout is kept privately; only its tag is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is set by setNativeAd; 0x2 is the full-rebind bit, set only by invalidateAll.
     */
    private static final int REBIND_CATEGORY_0 = 1 << 0;

    /**
     * All bits start set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffl;



    @Override
    public void setNativeAd(com.google.android.gms.ads.nativead.NativeAd value) {
        // Stored first, so the pass scheduled below reads this ad.
        this.mNativeAd = value;
        synchronized(this) {
            mDirtyFlags |= REBIND_CATEGORY_0;
        }
        // 1 is the property id for nativeAd and must match setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Any other id leaves the ad untouched and returns false; a non-null value of the
            // wrong type fails the cast.
            if (1 == variableId) {
                this.setNativeAd(((com.google.android.gms.ads.nativead.NativeAd) variable));
            }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observables are registered, so field changes never mark the binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setNativeAd call during the pass adds bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stringLengthNativeAdHeadline0 = false;
        com.google.android.gms.ads.nativead.NativeAd nativeAd = null;
        com.google.android.gms.ads.nativead.NativeAd.Image nativeAdIcon = null;
        java.lang.String nativeAdBody = null;
        boolean nativeAdBodyJavaLangObjectNull = false;
        android.net.Uri nativeAdIconGetUri = null;
        java.lang.String nativeAdHeadline = null;
        java.lang.String nativeAdIconGetUriToString = null;
        java.lang.String nativeAdHeadline_ = null;
        // 0x3 is nativeAd 0x1 or full rebind 0x2.
        if ((dirtyFlags & 0x3l) != 0) {

                // Read once, so every derived value in this pass comes from the same ad.
                nativeAd = this.mNativeAd;

                // With a null ad, every derived value stays null or false, so the image is cleared
                // and the gated views are hidden.
                if(nativeAd != null) {
                    // read nativeAd.icon
                    nativeAdIcon = nativeAd.getIcon();


                    // read nativeAd.headline
                    nativeAdHeadline_ = nativeAd.getHeadline();
                    // read nativeAd.body
                    nativeAdBody = nativeAd.getBody();
                }
                // read nativeAd.icon.uri
                nativeAdIconGetUri = nativeAdIcon != null ? nativeAdIcon.getUri() : null;
                // read (nativeAd.body) != null
                nativeAdBodyJavaLangObjectNull = (nativeAdBody) != null;
                // read nativeAd.icon.uri.toString()
                nativeAdIconGetUriToString = nativeAdIconGetUri != null ? nativeAdIconGetUri.toString() : null;
                // read (((nativeAd.headline) != null) ? (nativeAd.headline.length()) : (0)) > 0
                stringLengthNativeAdHeadline0 = ((nativeAdHeadline_) != null ? nativeAdHeadline_.length() : 0) > 0;
                // Headline text and its non-empty check both come from the same single read.
                nativeAdHeadline = nativeAdHeadline_;
        }
        // Same mask as the read block, so views are written exactly when their values were
        // recomputed; otherwise the locals keep their null and false defaults unused.
        if ((dirtyFlags & 0x3l) != 0) {

            // A missing icon or a missing icon URI leaves a null string, which is still passed to
            // the circle image loader.
            ViewBindings.loadCircleImage(this.iconImage, nativeAdIconGetUriToString);
            TextBindingAdapter.setText(this.headlineText, nativeAdBody);
            // Visibility depends only on the body being non-null, so an empty but non-null body
            // string still gives true.
            ViewBindings.setViewVisibility(this.headlineText, nativeAdBodyJavaLangObjectNull, false);
            TextBindingAdapter.setText(this.bodyText, nativeAdHeadline);
            // A null or empty headline gives false for the whole native ad view.
            ViewBindings.setViewVisibility(this.nativeAdView, stringLengthNativeAdHeadline0, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x2 is set, which is inside mask 0x3, so the next pass rebinds everything.
            mDirtyFlags = 0x2l;
        }
        requestRebind();
    }
}
