/*
 * Binds one store goods item to its card: texts, text colors, two images, the countdown timer and
 * two click targets. setItem stores the item and registers it in slot 8, and executeBindings reads
 * the item's observables and registers each one in slots 0–7. onFieldChange turns a later change
 * in slot N into dirty bit 1<<N. Dirty bits build up under the object's lock, and executeBindings
 * takes and clears them all at once, then updates only the views whose mask matches. Clicks reach
 * onClick through two ClickHandler instances, and their ids pick either the purchase action or the
 * store action on the current item.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import adapters.TextBindingAdapter;
import click.ClickHandler;
import heartstore.viewmodel.StoreGoodsProduct;
import util.DrawableUtils;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.heart_store.custom.GoodsProductTimer;

/**
 * Implements ClickHandler.Listener so that both click listeners report back to onClick with their
 * own source id.
 */
public class GoodsProductBinding extends StoreGoodsProductItemBinding implements
        ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps two views that have ids to binding slots 9 and 10, so mapBindings finds them by id
        // and puts them at those array positions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.evnetra.hellobot.R.id.container_content, 9);
        sViewsWithIds.put(com.evnetra.hellobot.R.id.container_product_name, 10);
    }
    /**
     * Bits 0x1–0x80 mark the item's observables in slot order, 0x100 marks the item itself and
     * 0x200 marks a full rebind. The field starts at -1, and the constructor's invalidateAll
     * narrows it to 0x200.
     */
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView spacerView;
    /**
     * mCallback3 (source id 2) is attached to badgeFrame and mCallback2 (source id 1) to
     * rootLayout, both only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public GoodsProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects 11 views into an array indexed by binding slot,
        // which the private constructor then reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GoodsProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 9 is the number of observable slots (0–8), which matches the cases in
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 9
            , (ConstraintLayout) bindings[9]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[1]
            , (GoodsProductTimer) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find each view.
        this.badgeFrame.setTag(null);
        this.productImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spacerView = (ImageView) bindings[3];
        this.spacerView.setTag(null);
        this.timer.setTag(null);
        this.discountText.setTag(null);
        this.originalPriceText.setTag(null);
        this.priceText.setTag(null);
        this.nameText.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 2);
        mCallback2 = new ClickHandler(this, 1);
        // Runs last so the first binding pass only starts after every view and callback is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x200 is part of every mask in executeBindings, so
                // this one bit forces every view to update, including the listener setup that only
                // this bit triggers.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including bits raised by observable changes that
            // are not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the only id this binding accepts; any other id returns false so the caller knows
        // the variable isn't handled here. A value of the wrong type fails the cast with
        // ClassCastException.
        if (55 == variableId) {
            setItem((StoreGoodsProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable StoreGoodsProduct Item) {
        // Moves the change listener from the previous item to this one (null just unregisters), so
        // onChangeItem only fires for the current item.
        updateRegistration(8, Item);
        this.mItem = Item;
        synchronized(this) {
            // ORs so that bits still pending from earlier changes are kept.
            mDirtyFlags |= 0x100L;
        }
        // Uses the same id 55 that setVariable accepts.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot passed to updateRegistration for that observable. Returning
        // true tells the framework a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemValueVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItemSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemEndTime((ObservableLong) object, fieldId);
            case 3 :
                return onChangeItemName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeItemDiscountText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeItemImageUrl((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeItemSoldOut((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeItemIconUrl((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeItem((StoreGoodsProduct) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemValueVisible(ObservableBoolean ItemValueVisible, int fieldId) {
        // Only fieldId 0, the whole-object notification these observables send when set, marks bit
        // 0x1; any other id is ignored. The handlers below follow the same rule for their own
        // bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(ObservableField<String> ItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemEndTime(ObservableLong ItemEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemName(ObservableField<String> ItemName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDiscountText(ObservableField<String> ItemDiscountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemImageUrl(ObservableField<String> ItemImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSoldOut(ObservableBoolean ItemSoldOut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemIconUrl(ObservableField<String> ItemIconUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(StoreGoodsProduct Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x100 is part of every field mask, so a whole-item change rereads and
                    // re-registers every observable.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so changes that arrive during this pass set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreGoodsProduct item = this.mItem;
        String iconUrl = null;
        ObservableBoolean soldOutObservable = null;
        long endTime;
        boolean hasEndTime;
        String imageUrl;
        int discountColor;
        int nameColor;
        int subtitleColor;
        String name;
        boolean soldOut;
        String subtitle;
        boolean valueVisible;
        String discountText;
        // 0x3ff covers every bit that can be set from outside; the higher bits from 0x400 up are
        // only added during this pass.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each block tests its own bit plus 0x300, so replacing the item or a full rebind
            // rereads every field. For example, a subtitle-only change (0x2) skips this block
            // because 0x2 & 0x301 is 0.
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableBoolean valueVisibleObservable;
                if (item != null) {
                    valueVisibleObservable = item.getShowLimitedBadge();
                } else {
                    valueVisibleObservable = null;
                }
                // Registers even when null, so the previous observable's listener is dropped.
                updateRegistration(0, valueVisibleObservable);
                if (valueVisibleObservable != null) {
                    valueVisible = valueVisibleObservable.get();
                } else {
                    valueVisible = false;
                }
            } else {
                valueVisible = false;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                ObservableField<String> subtitleField;
                if (item != null) {
                    subtitleField = (ObservableField) item.getPriceString();
                } else {
                    subtitleField = null;
                }
                updateRegistration(1, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // The mask includes the sold-out bit 0x40 because timer visibility depends on both
            // values. For example, a sold-out-only change (0x40) rereads the end time here, but
            // setEndTime below needs 0x304 and is skipped.
            long endTimeFlags = dirtyFlags & 0x344L;
            if (endTimeFlags != 0) {
                ObservableLong endTimeObservable;
                if (item != null) {
                    endTimeObservable = item.getTimerEndMillis();
                } else {
                    endTimeObservable = null;
                }
                updateRegistration(2, endTimeObservable);
                if (endTimeObservable != null) {
                    endTime = endTimeObservable.get();
                } else {
                    endTime = 0L;
                }
                // Only an end time strictly above 0 counts, so 0 (also used for a null item) or a
                // negative value leaves the sold-out flag to decide.
                hasEndTime = endTime > 0L;
                if (endTimeFlags != 0) {
                    if (hasEndTime) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        // Bit 0x1000 triggers the block further down that rereads the sold-out
                        // flag.
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                endTime = 0L;
                hasEndTime = false;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField<String> nameField;
                if (item != null) {
                    nameField = (ObservableField) item.getTitle();
                } else {
                    nameField = null;
                }
                updateRegistration(3, nameField);
                if (nameField != null) {
                    name = nameField.get();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<String> discountTextField;
                if (item != null) {
                    discountTextField = (ObservableField) item.getDescription();
                } else {
                    discountTextField = null;
                }
                updateRegistration(4, discountTextField);
                if (discountTextField != null) {
                    discountText = discountTextField.get();
                } else {
                    discountText = null;
                }
            } else {
                discountText = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField<String> imageUrlField;
                if (item != null) {
                    imageUrlField = (ObservableField) item.getGoodsImageUrl();
                } else {
                    imageUrlField = null;
                }
                updateRegistration(5, imageUrlField);
                if (imageUrlField != null) {
                    imageUrl = imageUrlField.get();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            long soldOutFlags = dirtyFlags & 0x340L;
            if (soldOutFlags != 0) {
                if (item != null) {
                    soldOutObservable = item.getSoldOut();
                } else {
                    soldOutObservable = null;
                }
                updateRegistration(6, soldOutObservable);
                if (soldOutObservable != null) {
                    soldOut = soldOutObservable.get();
                } else {
                    soldOut = false;
                }
                if (soldOutFlags != 0) {
                    if (soldOut) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x8000L | 0x20000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x4000L | 0x10000L;
                    }
                }
                // Sold out gives gray_500 for name, discount and price; otherwise the name is
                // gray_900, the discount red and the price gray_700.
                nameColor = getColorFromResource(nameText,
                        !soldOut ? R.color.gray_900 : R.color.gray_500);
                if (soldOut) {
                    discountColor = getColorFromResource(this.discountText, R.color.gray_500);
                } else {
                    discountColor = getColorFromResource(this.discountText, R.color.red);
                }
                subtitleColor = soldOut ? getColorFromResource(priceText, R.color.gray_500)
                        : getColorFromResource(priceText, R.color.gray_700);
            } else {
                // These zero colors are never applied, because the color setters below run under
                // the same 0x340 mask.
                soldOutObservable = null;
                soldOut = false;
                discountColor = 0;
                nameColor = 0;
                subtitleColor = 0;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField<String> iconUrlField;
                if (item != null) {
                    iconUrlField = (ObservableField) item.getProductImage();
                } else {
                    iconUrlField = null;
                }
                updateRegistration(7, iconUrlField);
                // If the field is null, iconUrl keeps its initial null, and that null is what
                // loadImage receives.
                if (iconUrlField != null) {
                    iconUrl = iconUrlField.get();
                }
            }
        } else {
            iconUrl = null;
            name = null;
            discountText = null;
            imageUrl = null;
            subtitle = null;
            nameColor = 0;
            valueVisible = false;
            endTime = 0L;
            discountColor = 0;
            subtitleColor = 0;
            hasEndTime = false;
            soldOut = false;
        }
        // without an end time the sold-out flag decides whether the timer is shown
        if ((dirtyFlags & 0x1000L) != 0) {
            // Needed when only the end time changed. For example, dirty 0x4 with the end time now
            // 0 on a sold-out item leaves soldOut false above; rereading it here gives true, so
            // the timer stays visible.
            ObservableBoolean soldOutObservable1 = item != null ? item.getSoldOut() : soldOutObservable;
            updateRegistration(6, soldOutObservable1);
            if (soldOutObservable1 != null) {
                soldOut = soldOutObservable1.get();
            }
            if ((dirtyFlags & 0x340L) != 0) {
                if (soldOut) {
                    dirtyFlags = dirtyFlags | 0x800L | 0x8000L | 0x20000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x400L | 0x4000L | 0x10000L;
                }
            }
        }
        // Visibility is pushed only when the end time, sold-out flag, item or full-rebind bit
        // changed.
        long timerVisibleFlags = dirtyFlags & 0x344L;
        boolean timerVisible = timerVisibleFlags != 0 && (hasEndTime || soldOut);
        // Runs only on a full rebind, so listeners and the top margin are not reapplied when the
        // item or title changes.
        if ((dirtyFlags & 0x200L) != 0) {
            this.badgeFrame.setOnClickListener(mCallback3);
            this.rootLayout.setOnClickListener(mCallback2);
            StoreGoodsProduct.ProductBindings.applyTopMarginByLines(this.priceLayout, this.nameText);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            ViewBindings.loadImage(this.productImage, iconUrl, false);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            ImageView view = this.spacerView;
            // Loads the goods image with rounded corners into spacerView, using img_goods_product
            // as the fallback drawable and a radius read in pixels from
            // goods_product_image_radius.
            ViewBindings.loadRoundedImage(view, imageUrl,
                    DrawableUtils.getDrawable(view.getContext(), R.drawable.img_goods_product),
                    this.spacerView.getResources().getDimension(R.dimen.goods_product_image_radius));
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // Called only when the end time, item or full-rebind bit changed, not for a
            // sold-out-only change.
            this.timer.setEndTime(endTime);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // The timer also gets the sold-out state, together with the three text colors computed
            // for it.
            this.timer.setIsSoldOut(soldOut);
            this.discountText.setTextColor(discountColor);
            this.priceText.setTextColor(subtitleColor);
            this.nameText.setTextColor(nameColor);
        }
        if (timerVisibleFlags != 0) {
            ViewBindings.setViewVisibility(this.timer, timerVisible, false);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextBindingAdapter.setText(this.discountText, discountText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // originalPriceText visibility follows the item's showLimitedBadge observable.
            ViewBindings.setViewVisibility(this.originalPriceText, valueVisible, false);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextBindingAdapter.setText(this.priceText, subtitle);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Id 1 (rootLayout) calls onPurchase and id 2 (badgeFrame) calls onStoreClick; other ids
        // do nothing. mItem is read at click time, so a null item ignores the click.
        if (sourceId != 1) {
            if (sourceId == 2) {
                StoreGoodsProduct item = this.mItem;
                if (item != null) {
                    item.onStoreClick();
                }
            }
        } else {
            StoreGoodsProduct item = this.mItem;
            if (item != null) {
                item.onPurchase();
            }
        }
    }

}
