/*
 * Binds a NativeAd into an ad row. setNativeAd, or setVariable with id 1, stores the ad and ORs
 * bit 1; invalidateAll replaces the flags with 2; each then requests a rebind. executeBindings
 * copies and clears the flags under the lock. If either bit is set, it reads the ad's icon URI,
 * headline and body and writes them with these visibility rules: the icon shows only with a URI,
 * the body only when it is non-null, and the whole native ad view only when the headline is
 * non-empty.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evnetra.hellobot.R;
import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;

/**
 * Binds a native ad row. Bit 1 is the ad and bit 2 is setup; no observable fields are used.
 */
public class ChattingAdsItemBindingImpl extends ChattingAdsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(R.id.profile_shadow_view,6);
        sViewsWithIds.put(R.id.ads_sponsored, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 marks every bit dirty, so hasPendingBindings is true from construction; the invalidateAll
     * call in the constructor then narrows the flags to 2.
     */
    private long dirtyFlags = -1L;

    public ChattingAdsItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: content, shadow and sponsored are only looked up by id, and the rest come
        // from the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChattingAdsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]
                , (NativeAdView) bindings[1], (TextView) bindings[7], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6]);

        // Tags are cleared only on the views bound from the layout and on the root; views in the
        // id table keep theirs.
        this.adIcon.setTag(null);
        this.adBody.setTag(null);
        this.adHeadline.setTag(null);
        this.nativeAdView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The ad is read once into a local, so a single pass works on one ad even if setNativeAd
        // runs meanwhile.
        NativeAd nativeAdX = this.nativeAd;
        // 3 covers the ad change or a full invalidate, and both run the same path.
        long localDirtyFlagsX = localDirtyFlags & 3L;
        String nativeAdIconMediaUri = null;
        boolean adIconImageVisible = false;
        boolean adBodyTextVisible = false;
        String nativeAdHeadline = null;
        String nativeAdBody = null;
        // When the mask is clear the defaults are never used, because the views are only touched
        // inside the same mask check.
        boolean adLayoutVisible = true;
        if (localDirtyFlagsX != 0L) {

            // With no ad, the icon, headline and body stay null, so the icon, the body and the
            // whole ad view all get visibility false.
            NativeAd.Image nativeAdIcon=null;
            if (nativeAdX != null) {
                nativeAdIcon = nativeAdX.getIcon();
                nativeAdHeadline = nativeAdX.getHeadline();
                nativeAdBody = nativeAdX.getBody();
            }
            Uri nativeAdIconMediaUri2 = null;
            if (nativeAdIcon != null) {
                nativeAdIconMediaUri2 = nativeAdIcon.getUri();
            }

            // A headline of "Sale" gives 4 and keeps the ad view visible; a null headline counts
            // as 0.
            int nativeAdHeadlineLength = nativeAdHeadline != null ? nativeAdHeadline.length() : 0;
            // An empty body still shows; only null hides the body.
            adBodyTextVisible = nativeAdBody != null;
            if (nativeAdIconMediaUri2 != null) {
                nativeAdIconMediaUri = nativeAdIconMediaUri2.toString();
            }
            // For example, an icon whose getUri returns null leaves the URI string null, and the
            // icon gets visibility false.
            adIconImageVisible = nativeAdIconMediaUri2 != null;
            // The headline decides the whole ad: null or empty, for example length 0, hides the
            // native ad view.
            if (nativeAdHeadlineLength > 0) {
                adLayoutVisible = true;
            } else {
                adLayoutVisible = false;
            }
        }

        //(2) set logic
        if (localDirtyFlagsX != 0L) {
            // loadCircleImage receives null when the ad has no icon URI.
            ViewBindings.loadCircleImage(this.adIcon, nativeAdIconMediaUri);
            ViewBindings.setViewVisibility(this.adIcon, adIconImageVisible, false);

            TextBindingAdapter.setText(this.adBody, nativeAdBody);
            ViewBindings.setViewVisibility(this.adBody, adBodyTextVisible, false);

            TextBindingAdapter.setText(this.adHeadline, nativeAdHeadline);
            // the whole ad is shown only when it has a headline
            ViewBindings.setViewVisibility(this.nativeAdView, adLayoutVisible, false);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean nonZero = this.dirtyFlags != 0L;
            return nonZero;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, so a pending bit 1 is dropped; bit 2 alone still matches
            // mask 3 and runs the same full path.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the nativeAd variable; any other id is rejected.
        if (1 == variableId) {
            this.setNativeAd((NativeAd) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setNativeAd(@Nullable NativeAd nativeAd) {
        // The ad is not observed, so changes inside the same NativeAd object only show after
        // another setNativeAd or invalidateAll.
        this.nativeAd = nativeAd;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
}
