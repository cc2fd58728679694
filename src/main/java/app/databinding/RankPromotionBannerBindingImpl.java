/*
 * Fills one rank promotion card from a RankPromotionViewModel. The image URL, text color, sub
 * text, main text and background color each come from their own observable on the item. setItem
 * registers the item in slot 3, and each pass registers the five inner observables in the other
 * slots, so a change to one of them sets only its own bit and the next pass reads and applies just
 * that group. The full-rebind bit 0x40 and the item bit 0x8 are in every group mask, so either one
 * refreshes the whole card.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import adapters.TextBindingAdapter;
import rank.RankPromotionViewModel;

/**
 * Binds one rank-promotion card. Five observable fields of the item each drive their own views,
 * and each one's changes are tracked separately.
 */
public class RankPromotionBannerBindingImpl extends RankPromotionBannerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.cardview.widget.CardView mboundView5;
    private final android.widget.TextView mboundView3;

    public RankPromotionBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five views are mapped: the root card at 0, the sub text at 1, the main text at 2 and two
        // images at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RankPromotionBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable slots: 0 to 5, one per field callback below.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // mboundView1 and mboundView2 are only tagged here, so they must be assigned by the
        // superclass before this point.
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView5.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[1];
        this.mboundView3.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // invalidateAll runs after all views are assigned and tagged, because the pass it requests
        // writes to each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit. Each per-field mask (0x49, 0x4a, 0x4c, 0x58, 0x68)
                // includes it, together with the item bit 0x8.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 55 is accepted, and it is routed to setItem; any other id returns
        // false.
        if (55 == variableId) {
            setItem((RankPromotionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(RankPromotionViewModel Item) {
        // Registering the item in slot 3 lets a whole-item change set bit 0x8, which re-reads
        // every field.
        updateRegistration(3, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of the bindable item are told that it changed, and then a pass is scheduled
        // that refreshes every field.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case numbers are the registration slots used in executeBindings: 0 image, 1
                // text color, 2 subtext, 3 item, 4 main text, 5 background.
                return onChangeItemImageUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemTextColor((ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemSubText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeItem((RankPromotionViewModel) object, fieldId);
            case 4 :
                return onChangeItemMainText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeItemBackgroundColor((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemImageUrl(ObservableField<String> ItemImageUrl, int fieldId) {
        // Only fieldId 0, the whole-value change, counts. Any other property id is ignored and
        // does not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTextColor(ObservableInt ItemTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubText(ObservableField<String> ItemSubText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * This fires for whole-item changes and sets 0x8, which every group mask contains, so all five
     * fields are read again.
     */
    private boolean onChangeItem(RankPromotionViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemMainText(ObservableField<String> ItemMainText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBackgroundColor(ObservableInt ItemBackgroundColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once into a local, so the whole pass works on one instance even if
        // setItem runs again.
        RankPromotionViewModel item = mItem;
        int itemTextColorInt0;
        String itemSubText;
        String itemMainText;
        int itemBackgroundColor;
        String itemImageUrl;

        // 0x7f covers the six source bits plus 0x40. The else branches only satisfy Java's
        // definite-assignment rule, since each apply block below tests the same mask as its read
        // block and never sees these defaults.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                ObservableField<String> itemImageUrlField;
                if (item != null) {
                    itemImageUrlField = item.getImageUrl();
                }
                else {
                    itemImageUrlField = null;
                }
                // The registration moves to the current field object. A new item thus stops
                // updates from the old item's field, and null drops the listener.
                updateRegistration(0, itemImageUrlField);
                if (itemImageUrlField != null) {
                    itemImageUrl = itemImageUrlField.get();
                }
                else {
                    itemImageUrl = null;
                }
            }
            else {
                itemImageUrl = null;
            }
            // Example: a text color change sets only 0x2. 0x2 & 0x4a is nonzero, but 0x2 & 0x49,
            // 0x4c, 0x58 and 0x68 are all 0, so only the colors are read and applied.
            if ((dirtyFlags & 0x4aL) != 0) {
                ObservableInt itemTextColor;
                if (item != null) {
                    itemTextColor = item.getTextColor();
                }
                else {
                    itemTextColor = null;
                }
                updateRegistration(1, itemTextColor);
                if (itemTextColor != null) {
                    itemTextColorInt0 = itemTextColor.get();
                }
                else {
                    // A missing item or field gives color 0, which is fully transparent.
                    itemTextColorInt0 = 0;
                }
            }
            else {
                itemTextColorInt0 = 0;
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                ObservableField<String> itemSubTextField;
                if (item != null) {
                    itemSubTextField = item.getSubText();
                }
                else {
                    itemSubTextField = null;
                }
                updateRegistration(2, itemSubTextField);
                if (itemSubTextField != null) {
                    itemSubText = itemSubTextField.get();
                }
                else {
                    itemSubText = null;
                }
            }
            else {
                itemSubText = null;
            }
            if ((dirtyFlags & 0x58L) != 0) {
                ObservableField<String> itemMainTextField;
                if (item != null) {
                    itemMainTextField = item.getMainText();
                }
                else {
                    itemMainTextField = null;
                }
                updateRegistration(4, itemMainTextField);
                if (itemMainTextField != null) {
                    itemMainText = itemMainTextField.get();
                }
                else {
                    itemMainText = null;
                }
            }
            else {
                itemMainText = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableInt itemBackgroundColorField;
                if (item != null) {
                    itemBackgroundColorField = item.getBackgroundColor();
                }
                else {
                    itemBackgroundColorField = null;
                }
                // Slot 5 follows the current background field, so replacing the item stops updates
                // from the old item's field.
                updateRegistration(5, itemBackgroundColorField);
                if (itemBackgroundColorField != null) {
                    itemBackgroundColor = itemBackgroundColorField.get();
                }
                else {
                    itemBackgroundColor = 0;
                }
            }
            else {
                itemBackgroundColor = 0;
            }
        }
        else {
            itemBackgroundColor = 0;
            itemSubText = null;
            itemMainText = null;
            itemTextColorInt0 = 0;
            itemImageUrl = null;
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // Text color also tints the image in mboundView1, so the icon and both texts always
            // share one color.
            ViewBindings.setImageTint(this.mboundView1, itemTextColorInt0);
            this.mboundView3.setTextColor(itemTextColorInt0);
            this.textView.setTextColor(itemTextColorInt0);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // A null URL is passed when the item or its image field is missing.
            ViewBindings.loadImageArgb(this.mboundView2, itemImageUrl, false);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // A missing item or background field sets color 0 on the card.
            this.mboundView5.setCardBackgroundColor(itemBackgroundColor);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // setText receives null when the item or its sub-text field is missing, and the main
            // text below follows the same rule.
            TextBindingAdapter.setText(this.mboundView3, itemSubText);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextBindingAdapter.setText(this.textView, itemMainText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
