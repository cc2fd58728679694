/*
 * The constructor takes every view already resolved, including the toolbar as its own
 * ToolbarWithBackBinding, and forwards only the bookkeeping arguments to ViewDataBinding. The ad
 * holder lives in a protected field that the subclass writes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import profileviewmodel.NativeAdHolder;

/**
 * Base for a layout of four image views and an included toolbar, bound to a NativeAdHolder.
 */
public abstract class ActivityTarotSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewOne;
    @NonNull
    public final ImageView imageViewTwo;
    @NonNull
    public final ImageView imageViewThree;
    @NonNull
    public final ImageView imageViewFour;
    @NonNull
    public final ToolbarWithBackBinding includedToolbar;

    protected NativeAdHolder mNativeAd;

    protected ActivityTarotSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageViewOne, ImageView imageViewTwo, ImageView imageViewThree,
        ImageView imageViewFour, ToolbarWithBackBinding includedToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
        this.imageViewThree = imageViewThree;
        this.imageViewFour = imageViewFour;
        this.includedToolbar = includedToolbar;
    }

    /**
     * Subclasses store the holder and schedule a rebind; null is accepted.
     */
    public abstract void setNativeAd(@Nullable NativeAdHolder nativeAd);

    /**
     * Returns the field as is, even before any pending rebind has run.
     */
    public NativeAdHolder getNativeAd() {
        return mNativeAd;
    }
}
