/*
 * Declares the three views and the bindable item shared by the rank promotion banner binding; the
 * subclass assigns the item in setItem and does all view updates.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import rank.RankPromotionViewModel;

/**
 * Base binding for rank_promotion_banner: a promotion banner bound to RankPromotionViewModel.
 */
public abstract class RankPromotionBannerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView mboundView1;

    @NonNull
    public final android.widget.ImageView mboundView2;

    @NonNull
    public final android.widget.TextView textView;

    @Bindable
    protected RankPromotionViewModel mItem;

    /**
     * localFieldCount sets how many observable slots the subclass may register, and the three
     * views are fixed here for the binding's lifetime.
     */
    protected RankPromotionBannerBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView mboundView1, android.widget.ImageView mboundView2, android.widget.TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.mboundView1 = mboundView1;
        this.mboundView2 = mboundView2;
        this.textView = textView;
    }

    public abstract void setItem(@Nullable RankPromotionViewModel item);

    @Nullable
    public RankPromotionViewModel getItem() {
        return mItem;
    }
}
