/*
 * Fills a native ad layout from a NativeAd: the headline and body text, a circular icon loaded
 * from the icon's URI, and the visibility of the body and of the ad view. The ad is a plain value
 * and is not observed. Only setNativeAd (bit 1) or a full rebind (bit 2) leads executeBindings to
 * read it again.
 */
package app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evnetra.hellobot.R;

public class NativeAdBinding extends HomeAdmobAdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two id-mapped views take slots 5 and 6, and the rest (0–4) are found by their layout
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container_content, 5);
        sViewsWithIds.put(R.id.ads_sponsored, 6);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;

    public NativeAdBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        7,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        NativeAd adData = this.mNativeAd;
        String iconUrl = null;
        String headlineText = null;
        String bodyText = null;
        boolean headlineVisible = false;
        boolean bodyVisible = false;

        // Both bits lead to the same work, so mask 3 covers every case. With a null ad, every text
        // and the icon URL stay null and both visibilities stay false.
        long bindFlags = 3L & dirtyFlags;
        if (bindFlags != 0L) {
            NativeAd.Image icon = adData != null ? adData.getIcon() : null;
            headlineText = adData != null ? adData.getHeadline() : null;
            bodyText = adData != null ? adData.getBody() : null;

            Uri iconUri = icon != null ? icon.getUri() : null;
            int headlineLength = headlineText != null ? headlineText.length() : 0;
            // The whole ad view is shown only for a non-empty headline; an empty or null headline
            // both give length 0 and hide it.
            headlineVisible = headlineLength > 0;
            // Unlike the headline, the body is shown for any non-null text, so an empty body stays
            // visible with no text in it.
            bodyVisible = bodyText != null;
            // A missing icon or a missing icon URI yields a null URL, which is still passed to
            // loadCircleImage.
            String iconUrlVal = iconUri != null ? iconUri.toString() : null;
            iconUrl = iconUrlVal;
        }

        if (bindFlags != 0L) {
            TextBindingAdapter.setText(adHeadline, headlineText);
            ViewBindings.setViewVisibility(adBody, bodyVisible, false);
            TextBindingAdapter.setText(adBody, bodyText);
            ViewBindings.setViewVisibility(nativeAdView, headlineVisible, false);
            ViewBindings.loadCircleImage(adIcon, iconUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ad is never registered as an observable, so no listener slot exists and every
        // callback returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        // Variable id 1 is the only one stored; other ids return false.
        if (1 == variableId) {
            handled = true;
            setNativeAd((NativeAd) variable);
        }
        return handled;
    }

    @Override
    public void setNativeAd(NativeAd adData) {
        this.mNativeAd = adData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    private NativeAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up matches the absence of listener slots.
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[3],
                (TextView) bindings[2],
                (NativeAdView) bindings[1],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[5],
                (ImageView) bindings[4]
        );
        adHeadline.setTag(null);
        adBody.setTag(null);
        nativeAdView.setTag(null);
        adIcon.setTag(null);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);

        setRootTag(root);

        invalidateAll();
    }
}
