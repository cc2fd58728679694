/*
 * Binds one product cell of the heart store: product image, name, price, discount and original
 * price texts, a badge frame and a GoodsProductTimer. A StoreGoodsProduct goes in through setItem,
 * where the concrete subclass stores it in mItem, and getItem returns the stored item. inflate
 * builds the cell from R.layout.store_goods_product_item under an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.heart_store.custom.GoodsProductTimer;

import heartstore.viewmodel.StoreGoodsProduct;

public abstract class StoreGoodsProductItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout badgeFrame;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final ImageView productImage;
    /**
     * GoodsProductTimer is a custom view from the heart_store.custom package; this class holds it
     * like any other view and neither starts nor stops it.
     */
    @NonNull
    public final GoodsProductTimer timer;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView discountText;
    @NonNull
    public final TextView originalPriceText;
    @Bindable
    protected StoreGoodsProduct mItem;

    /**
     * priceText, discountText and originalPriceText are adjacent TextView parameters; swapping
     * them still compiles but shows the prices in the wrong places.
     */
    protected StoreGoodsProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, FrameLayout badgeFrame, LinearLayout priceLayout, ImageView productImage, GoodsProductTimer timer, TextView nameText, TextView priceText, TextView discountText, TextView originalPriceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.badgeFrame = badgeFrame;
        this.priceLayout = priceLayout;
        this.productImage = productImage;
        this.timer = timer;
        this.nameText = nameText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.originalPriceText = originalPriceText;
    }

    public abstract void setItem(@Nullable StoreGoodsProduct item);

    public StoreGoodsProduct getItem() {
        return mItem;
    }

    @NonNull
    public static StoreGoodsProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component; for example, an adapter that calls inflate(inflater,
        // parent, false) gets a cell sized for parent but not yet added to it.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static StoreGoodsProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.store_goods_product_item, root, attachToRoot, component);
    }
}
