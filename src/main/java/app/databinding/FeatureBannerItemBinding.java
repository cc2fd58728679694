/*
 * Binds one feature banner row. The item's fixed-menu pricing flags decide which title label
 * appears and which price texts are visible, while index and position drive a subtitle. Each
 * setter stores its value, sets a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes and clears those bits and recomputes only the views whose inputs
 * changed. Bit 0x1 marks item, 0x2 index, 0x4 position and 0x8 a full refresh, so item views
 * update when 0x9 is set and the subtitle updates when 0xe is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.home.viewholder.ColorBindingAdapter;
import app.binding2.ViewBindings;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.model.FeatureBannerUIItem;
import com.evnetra.hellobot.skill.model.FixedMenuItem;

public class FeatureBannerItemBinding extends FeaturedBannerItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of views that have no binding expressions to fixed slots in the array that
     * mapBindings fills, so the constructor can fetch them at indexes 6, 7 and 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_banner, 6);
        sViewsWithIds.put(R.id.iv_discount, 7);
        sViewsWithIds.put(R.id.iv_banner, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mBannerLayout;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mPriceLayout;
    // variables
    private long mDirtyFlags = -1L;

    public FeatureBannerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects nine views from root into an array, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FeatureBannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mBannerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each view reached through the bindings array has its tag set to null once it has been
        // mapped.
        this.mBannerLayout.setTag(null);
        this.mPriceLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mPriceLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, replacing the all-bits starting value of mDirtyFlags with
        // 0x8, so every view reflects the initial null variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 is inside both the 0x9 and 0xe masks and so
                // already refreshes every view the other bits would.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes the same variable IDs that the setters pass to notifyPropertyChanged. An unknown
        // ID changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (34 == variableId) {
            setItem((com.evnetra.hellobot.home.model.FeatureBannerUIItem) variable);
        }
        else if (35 == variableId) {
            setIndex((java.lang.Integer) variable);
        }
        else if (10 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.evnetra.hellobot.home.model.FeatureBannerUIItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only the item bit is set, so executeBindings refreshes the item-driven views and
            // skips the subtitle unless index or position also changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setIndex(@Nullable Integer Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind on its own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter that runs during the
            // bind sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        FeatureBannerUIItem item = this.mItem;
        // index
        java.lang.Integer index = this.mIndex;
        // position
        java.lang.Integer position = this.mPosition;
        // Item views depend on bit 0x1 or on the full-refresh bit 0x8.
        long itemDirtyFlags = dirtyFlags & 0x9L;
        // item.fixedMenu
        FixedMenuItem itemFixedMenu;
        // item.fixedMenu.isInPackage
        boolean itemFixedMenuIsInPackage;
        // item.fixedMenu.isFreeToday
        boolean itemFixedMenuIsFreeToday;
        // Integer.toString(item.fixedMenu.currentPrice)
        java.lang.String itemFixedMenuCurrentPriceString;
        // item.fixedMenu.currentPrice <= 0
        boolean itemFixedMenuCurrentPriceLeq0;
        // item.fixedMenu.currentPrice > 0
        boolean itemFixedMenuCurrentPriceGt0;
        // !item.fixedMenu.freeToday
        boolean itemFixedMenuNotFreeToday;
        // item != null ? item.showPrice : false
        boolean itemShowPrice;
        // Integer.toString(item.fixedMenu.price)
        java.lang.String itemFixedMenuPriceString;

        if (itemDirtyFlags != 0) {
            if (item != null) {
                // read item.showPrice
                itemShowPrice = item.isShowPrice();
                // read item.fixedMenu
                itemFixedMenu = item.getFixedMenu();
            } else {
                // A null item behaves like one whose fixed menu is null: all prices become 0 and
                // every flag is false, so the title later shows the free label.
                itemFixedMenu = null;
                itemShowPrice = false;
            }
            int itemFixedMenuCurrentPrice;
            int itemFixedMenuPrice;
            if (itemFixedMenu != null) {
                itemFixedMenuCurrentPrice = itemFixedMenu.getCurrentPrice();
                itemFixedMenuPrice = itemFixedMenu.getPrice();
                itemFixedMenuIsInPackage = itemFixedMenu.isInPackage();
                itemFixedMenuIsFreeToday = itemFixedMenu.isFreeToday();
            } else {
                itemFixedMenuCurrentPrice = 0;
                itemFixedMenuPrice = 0;
                itemFixedMenuIsInPackage = false;
                itemFixedMenuIsFreeToday = false;
            }
            if (itemDirtyFlags != 0) {
                if (itemFixedMenuIsInPackage) {
                    // Bits from 0x10 upward are set only on this local copy as branch markers. Of
                    // these, only 0x80 and 0x8000 are read later, and none of them reach
                    // mDirtyFlags.
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Prices are shown as plain decimal strings, so for example 1200 becomes "1200".
            itemFixedMenuCurrentPriceString = java.lang.Integer.toString(itemFixedMenuCurrentPrice);
            itemFixedMenuCurrentPriceLeq0 = itemFixedMenuCurrentPrice <= 0;
            itemFixedMenuCurrentPriceGt0 = itemFixedMenuCurrentPrice > 0;
            itemFixedMenuPriceString = java.lang.Integer.toString(itemFixedMenuPrice);
            itemFixedMenuNotFreeToday = !itemFixedMenuIsFreeToday;
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemFixedMenuCurrentPriceLeq0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemFixedMenuCurrentPriceGt0) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemFixedMenuNotFreeToday) {
                    // 0x8000 records that the menu is not free today, and it gates the
                    // not-in-package value below.
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            itemFixedMenu = null;
            itemFixedMenuCurrentPriceString = null;
            itemFixedMenuCurrentPriceGt0 = false;
            itemFixedMenuIsInPackage = false;
            itemFixedMenuIsFreeToday = false;
            itemFixedMenuCurrentPriceLeq0 = false;
            itemFixedMenuNotFreeToday = false;
            itemShowPrice = false;
            itemFixedMenuPriceString = null;
        }
        int indexValue;
        int positionValue;
        // Bits 0x2, 0x4 and 0x8 cover index and position, and safeUnbox turns a null Integer into
        // 0.
        if ((dirtyFlags & 0xeL) != 0) {
            indexValue = safeUnbox(index);
            positionValue = safeUnbox(position);
        } else {
            indexValue = 0;
            positionValue = 0;
        }
        // !item.fixedMenu.isInPackage
        boolean itemFixedMenuNotInPackage;
        if ((dirtyFlags & 0x8000L) != 0) {
            itemFixedMenuNotInPackage = !itemFixedMenuIsInPackage;
        } else {
            itemFixedMenuNotInPackage = false;
        }
        java.lang.String titleText;
        if ((dirtyFlags & 0x9L) != 0) {
            // a menu without a price counts as free
            if (itemFixedMenuCurrentPriceLeq0) {
                // Overrides only the local copy of the flag, so a current price of 0 or less
                // always counts as free today for the title choice and title visibility.
                // itemFixedMenuNotFreeToday was computed earlier and keeps the menu's original
                // value.
                itemFixedMenuIsFreeToday = true;
            }
            // in a package and not free today: shown as completed
            boolean itemFixedMenuCompleted = itemFixedMenuIsInPackage && itemFixedMenuNotFreeToday;
            if (itemFixedMenuIsFreeToday) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
            if (itemFixedMenuCompleted) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            // For example, a menu in a package and not free today gets the completed label. Every
            // other combination, including a null item, gets the free label.
            titleText = titleView.getResources().getString(itemFixedMenuCompleted ? R.string.package_purchase_screen_label_completed : R.string.common_label_free);
        } else {
            titleText = null;
            itemFixedMenuIsFreeToday = false;
        }
        // item.fixedMenu.isDiscounted
        boolean itemFixedMenuIsDiscounted = (dirtyFlags & 0x80L) != 0 && itemFixedMenu != null ? itemFixedMenu.isDiscounted() : false;
        // isDiscounted was read only when bit 0x80 was set, that is when the current price is
        // above 0; otherwise it stays false.
        if ((dirtyFlags & 0x9L) != 0) {
            if (!itemFixedMenuCurrentPriceGt0) {
                itemFixedMenuIsDiscounted = false;
            }
            // The not-in-package value survives only when the menu is not free today, which
            // matches the 0x8000 gate above.
            if (!itemFixedMenuNotFreeToday) {
                itemFixedMenuNotInPackage = false;
            }
            if (itemFixedMenuNotInPackage) {
                dirtyFlags |= 0x20000L;
            } else {
                dirtyFlags |= 0x10000L;
            }
        } else {
            itemFixedMenuIsDiscounted = false;
            itemFixedMenuNotInPackage = false;
        }
        boolean titleVisible;
        boolean currentPriceVisible;
        if ((dirtyFlags & 0x9L) != 0) {
            // Worked example: current price 500, price 800, not in a package, not free today and
            // discounted. The title is hidden because the menu is neither free nor in a package.
            // The current price "500" is shown, and the action view shows "800" because the menu
            // is discounted.
            titleVisible = itemFixedMenuIsFreeToday ? true : itemFixedMenuIsInPackage;
            // Another case: current price 0 and not in a package. The title shows the free label,
            // but the current price stays hidden because it is not above 0.
            currentPriceVisible = itemFixedMenuNotInPackage ? itemFixedMenuCurrentPriceGt0 : false;
        } else {
            titleVisible = false;
            currentPriceVisible = false;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The price layout's visibility follows only the item's showPrice flag. The title,
            // current-price and original-price views each take their text and visibility from the
            // values computed above.
            ViewBindings.setViewVisibility(this.mPriceLayout, itemShowPrice, false);
            TextViewBindingAdapter.setText(this.titleView, titleText);
            ViewBindings.setViewVisibility(this.titleView, titleVisible, false);
            TextViewBindingAdapter.setText(this.descriptionView, itemFixedMenuCurrentPriceString);
            ViewBindings.setViewVisibility(this.descriptionView, currentPriceVisible, false);
            TextViewBindingAdapter.setText(this.actionView, itemFixedMenuPriceString);
            ViewBindings.setViewVisibility(this.actionView, itemFixedMenuIsDiscounted, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Index and position, unboxed to 0 when null, go to
            // ColorBindingAdapter.setPositionText to fill the subtitle whenever bit 0x2, 0x4 or
            // 0x8 was set.
            ColorBindingAdapter.setPositionText(this.subtitleView, positionValue, indexValue);
        }
    }
}
