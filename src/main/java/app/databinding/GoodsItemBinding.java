/*
 * Binds one GoodsItem to a list row: the row's views are mapped once, then each rebind copies the
 * item's image, name, prices, discount and rating into them. State is a single dirty-flag word
 * guarded by the binding's monitor; setItem sets bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings takes and clears the word before writing views. The word starts at -1, but the
 * constructor's invalidateAll replaces it with 0x2. contentLayout, priceText, nameText and mItem
 * come from the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.model.GoodsItem;

import app.home.holder.GoodsViewHolder;
import binding.BindingAdapters;

public class GoodsItemBinding extends HomeGoodsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the view with id container_image to slot 8 of the binding array; views listed here
        // are found by id, the rest by their binding tags.
        sViewsWithIds.put(R.id.container_image, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final ImageView mImageView;
    @NonNull
    private final TextView mDiscountPercentText;
    @NonNull
    private final TextView mOriginPriceText;
    @NonNull
    private final TextView mDiscountPriceText;
    // dirty flag
    private long mDirtyFlags = -1L;
    public GoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array, one slot per bound view, indexed as the private
        // constructor reads it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[8]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Each mapped view's tag is reset to null, since the tag only carried the marker
        // mapBindings used to locate it.
        this.contentLayout.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mImageView = (ImageView) bindings[1];
        this.mImageView.setTag(null);
        this.mDiscountPercentText = (TextView) bindings[2];
        this.mDiscountPercentText.setTag(null);
        this.mOriginPriceText = (TextView) bindings[6];
        this.mOriginPriceText.setTag(null);
        this.mDiscountPriceText = (TextView) bindings[7];
        this.mDiscountPriceText.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        // Stores this binding as the root's tag so it can be looked up again from the root view.
        setRootTag(root);
        // Invalidate through requestRebind
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x2 alone makes executeBindings refresh every view, so
            // older bits add nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed through a local field here (the count passed up is 0), so no field
        // change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setItem that lands during binding
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        GoodsItem item = this.mItem;
        // Masks both bits: a new item (0x1) or a full invalidation (0x2) rebinds every view.
        long dirtyItem = dirtyFlags & 0x3L;
        String itemImageUrl = null;
        String itemDiscountPercentString;
        boolean itemDiscountPrice;
        boolean itemDiscountPercent;
        String itemDiscountPriceString;
        String itemName;
        String itemOriginPriceString;
        String itemRatingString;
        boolean hasRating;

        if (dirtyItem != 0L) {
            double itemRating;
            if (item != null) {
                // read item.getImageUrl()
                itemImageUrl = item.getImageUrl();
                // read item.getDiscountPercentString()
                itemDiscountPercentString = item.getDiscountPercentString();
                // read item.isDiscountPrice()
                itemDiscountPrice = item.isDiscountPrice();
                // read item.isDiscountPercent()
                itemDiscountPercent = item.isDiscountPercent();
                // read item.getDiscountPriceString()
                itemDiscountPriceString = item.getDiscountPriceString();
                // read item.getName()
                itemName = item.getName();
                // read item.getOriginPriceString()
                itemOriginPriceString = item.getOriginPriceString();
                // read item.getRating()
                itemRating = item.getRating();
            } else {
                // A null item binds as empty: null texts, both discount flags false and a rating
                // of 0.0.
                itemDiscountPercentString = null;
                itemDiscountPriceString = null;
                itemName = null;
                itemOriginPriceString = null;
                itemDiscountPrice = false;
                itemDiscountPercent = false;
                itemRating = 0.0;
            }

            // read String.valueOf(item.getRating())
            itemRatingString = String.valueOf(itemRating);
            // read item.getRating() > 0
            if (itemRating > 0.0) {
                // hasRating is true only above zero; e.g. 4.5 binds the text "4.5" with true for
                // its visibility, while 0.0, also used for a null item, binds "0.0" with false.
                hasRating = true;
            } else {
                hasRating = false;
            }
        } else {
            // With neither bit set no view is written, so these defaults only satisfy definite
            // assignment.
            itemDiscountPercentString = null;
            itemRatingString = null;
            itemDiscountPriceString = null;
            itemName = null;
            itemOriginPriceString = null;
            hasRating = false;
            itemDiscountPrice = false;
            itemDiscountPercent = false;
        }
        if (dirtyItem != 0L) {
            // The content layout is given hasRating, the same flag that drives the rating view's
            // visibility below.
            GoodsViewHolder.PriceFormatter.applyPadding(this.contentLayout, hasRating);
            ImageView imageView = this.mImageView;
            // Loads the item image with a placeholder drawable and a corner radius read from
            // dimension resources; a null item passes a null URL.
            BindingAdapters.loadRoundedImage(imageView, itemImageUrl,
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.img_hellobot_place_holder),
                    this.mImageView.getResources().getDimension(R.dimen.home_goods_image_radius));
            TextViewBindingAdapter.setText(this.mDiscountPercentText, itemDiscountPercentString);
            BindingAdapters.setViewVisibility(this.mDiscountPercentText, itemDiscountPercent, false);
            // The original price is passed with itemDiscountPrice, the same flag that sets the
            // discount price view's visibility two lines down.
            GoodsViewHolder.PriceFormatter.setPrice(this.mOriginPriceText, itemOriginPriceString, itemDiscountPrice);
            TextViewBindingAdapter.setText(this.mDiscountPriceText, itemDiscountPriceString);
            BindingAdapters.setViewVisibility(this.mDiscountPriceText, itemDiscountPrice, false);
            // The rating string, not a price, is written into priceText.
            TextViewBindingAdapter.setText(this.priceText, itemRatingString);
            BindingAdapters.setViewVisibility(this.priceText, hasRating, false);
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 34 is handled, routed to setItem; any other id returns false so the
        // caller knows it was not applied.
        if (34 == variableId) {
            setItem((GoodsItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable GoodsItem item) {
        this.mItem = item;
        synchronized (this) {
            // The bit is set before requestRebind so the scheduled executeBindings sees the new
            // item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
}
