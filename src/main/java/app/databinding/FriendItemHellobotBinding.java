/*
 * Binds one heart-history row. An EarnedHeartHistoryViewModel set through setItem supplies
 * observable description, earned date, expiry time, quantity and bonus-heart values, and
 * executeBindings writes them into the title, subtitle, date and hearts views. Each observable has
 * its own registration slot (0 to 4, with the item itself in slot 5), and a change in slot n sets
 * dirty bit 1 << n, so a pass re-reads only the values tied to set bits. Bits 0x20 (item replaced)
 * and 0x40 (invalidateAll) are in every mask, so either one refreshes every view. Dirty bits are
 * read and changed under the object's lock, while the views are written outside it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import app.heartstore.viewmodel.EarnedHeartHistoryViewModel;
import com.evnetra.hellobot.R;
import app.binding2.ViewBindings;

public class FriendItemHellobotBinding extends EarnedHeartHistoryItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_divider, 5);
    }

    // views
    @NonNull
    private final ConstraintLayout layoutRoot;
    /**
     * Pending work as bits: 0x1 bonus-heart flag, 0x2 earned date, 0x4 description, 0x8 expiry
     * time, 0x10 quantity, 0x20 item replaced, 0x40 full invalidation; every read and write is
     * inside synchronized(this).
     */
    private long mDirtyFlags;

    public FriendItemHellobotBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of view slots mapBindings fills, indexes 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FriendItemHellobotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six registration slots are reserved: five for the item's observables and one for the
        // item itself.
        super(bindingComponent, root, 6
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[5]
        );
        // -1L marks everything dirty, but invalidateAll at the end of the constructor replaces it
        // with 0x40, which every mask in executeBindings also contains.
        this.mDirtyFlags = -1L;
        this.layoutRoot = (ConstraintLayout) bindings[0];
        // Clearing these tags removes the binding markers left on the inflated views, and
        // setRootTag then links the root view to this binding.
        this.layoutRoot.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        this.heartsText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Returns whether any bound value is still waiting to be applied to the views.
     *
     * @return {@code true} if the Binding has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 55 is the id of the bound view model variable
        if (55 == variableId) {
            this.setItem((EarnedHeartHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks every binding as dirty and requests a new rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone forces a full refresh because every test in executeBindings includes it.
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Each handler sets bit 1
        // << slot, and a true result makes the base class schedule a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0:
                return this.onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeSubtitleObservable((ObservableField) object, fieldId);
            case 2:
                return this.onChangeNameObservable((ObservableField) object, fieldId);
            case 3:
                return this.onChangeIdObservable((ObservableLong) object, fieldId);
            case 4:
                return this.onChangeCountObservable((ObservableInt) object, fieldId);
            case 5:
                return this.onChangeItemState((EarnedHeartHistoryViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Executes data binding, updating the views whose values are dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits in one locked step means a change arriving while views are
        // being written sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // reset the value of mDirtyFlags
            this.mDirtyFlags = 0L;
        }

        // These defaults stay in effect when the item or one of its observables is null: quantity
        // 0, null texts, flag false and expiry 0L.
        int itemQuantityToHeartCount_int = 0;
        String itemEarnedDate = null;
        boolean itemBonusHeartToVisible_boolean_false = false;
        EarnedHeartHistoryViewModel item = this.item;
        long itemExpiredAt = 0L;
        String itemDescription = null;

        if ((dirtyFlags & 0x7fL) != 0) { // dirtyFlags & 0x7fL != 0

            // 0x71 covers both the bonus flag (0x1) and the quantity (0x10), so both are re-read
            // together. For example, a quantity change sets only 0x10, yet setHeartCount below
            // still gets the current bonus flag because this block reads it too.
            if ((dirtyFlags & 0x71L) != 0) { // dirtyFlags & 0x71L != 0

                // read item.isBonusHeart
                ObservableBoolean itemIsBonusHeart = null;
                // read item.quantity
                ObservableInt itemQuantity = null;
                if (item != null) {
                    itemIsBonusHeart = item.getBonusHeart();
                    itemQuantity = item.getQuantity();
                }
                // Registering a value, even null, replaces whatever observable was in that slot
                // before, so values from a previous item stop marking this binding dirty.
                this.updateRegistration(0, itemIsBonusHeart);
                this.updateRegistration(4, itemQuantity);

                if (itemIsBonusHeart != null) { // itemIsBonusHeart != null

                    // read item.isBonusHeart.get()
                    itemBonusHeartToVisible_boolean_false = itemIsBonusHeart.get();

                } // itemIsBonusHeart != null

                if (itemQuantity != null) { // itemQuantity != null

                    // read item.quantity.get()
                    itemQuantityToHeartCount_int = itemQuantity.get();

                } // itemQuantity != null
            } // dirtyFlags & 0x71L != 0

            if ((dirtyFlags & 0x62L) != 0) { // dirtyFlags & 0x62L != 0

                // read item.earnedDate
                ObservableField itemEarnedDateField = null;
                if (item != null) {
                    itemEarnedDateField = item.getEarnedDate();
                }
                this.updateRegistration(1, itemEarnedDateField);

                if (itemEarnedDateField != null) {
                    // The ObservableField is raw, so its value is cast to String here; a value of
                    // another type would throw ClassCastException.
                    itemEarnedDate = (String) itemEarnedDateField.get();
                }
            } // dirtyFlags & 0x62L != 0

            if ((dirtyFlags & 0x64L) != 0) { // dirtyFlags & 0x64L != 0

                // read item.description
                ObservableField itemDescriptionField = null;
                if (item != null) {
                    itemDescriptionField = item.getDescription();
                }
                this.updateRegistration(2, itemDescriptionField);

                if (itemDescriptionField != null) {
                    itemDescription = (String) itemDescriptionField.get();
                }
            } // dirtyFlags & 0x64L != 0

            if ((dirtyFlags & 0x68L) != 0) { // dirtyFlags & 0x68L != 0

                // read item.expiredAt
                ObservableLong itemExpiredAt_ObservableLong = null;
                if (item != null) {
                    itemExpiredAt_ObservableLong = item.getExpiredAt();
                }
                this.updateRegistration(3, itemExpiredAt_ObservableLong);

                if (itemExpiredAt_ObservableLong != null) { // itemExpiredAt_ObservableLong != null

                    // read item.expiredAt.get()
                    itemExpiredAt = itemExpiredAt_ObservableLong.get();

                } // itemExpiredAt_ObservableLong != null
            } // dirtyFlags & 0x68L != 0
        } // dirtyFlags & 0x7fL != 0

        // The views are written only after all reads, and each write uses the same mask that
        // guarded its read, so it never writes a default that was not re-read.
        if ((dirtyFlags & 0x64L) != 0) { // dirtyFlags & 0x64L != 0
            TextBindingAdapter.setText(this.titleText, itemDescription);
        } // dirtyFlags & 0x64L != 0

        if ((dirtyFlags & 0x62L) != 0) { // dirtyFlags & 0x62L != 0
            TextBindingAdapter.setText(this.subtitleText, itemEarnedDate);
        } // dirtyFlags & 0x62L != 0

        if ((dirtyFlags & 0x68L) != 0) { // dirtyFlags & 0x68L != 0
            EarnedHeartHistoryViewModel.HeartHistoryBindings.setExpiredDate(this.dateText, itemExpiredAt);
        } // dirtyFlags & 0x68L != 0

        // The date view's visibility follows the bonus-heart flag and is reapplied on 0x1, 0x20 or
        // 0x40; a quantity-only change (0x10) leaves it as it was.
        if ((dirtyFlags & 0x61L) != 0) { // dirtyFlags & 0x61L != 0
            ViewBindings.setViewVisibility(this.dateText, itemBonusHeartToVisible_boolean_false, false);
        } // dirtyFlags & 0x61L != 0

        if ((dirtyFlags & 0x71L) != 0) { // dirtyFlags & 0x71L != 0
            // The hearts text depends on both the quantity and the bonus flag, which is why it
            // uses the wider 0x71 mask.
            EarnedHeartHistoryViewModel.HeartHistoryBindings.setHeartCount(this.heartsText, itemQuantityToHeartCount_int, itemBonusHeartToVisible_boolean_false);
        } // dirtyFlags & 0x71L != 0
    }

    /**
     * Handles slot 5, the item. Only field id 0 counts as a change and marks 0x20, which re-reads
     * every value; any other property id returns false and triggers nothing.
     */
    private boolean onChangeItemState(EarnedHeartHistoryViewModel itemState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (item description): marks 0x4.
     */
    private boolean onChangeNameObservable(ObservableField nameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 (earned date): marks 0x2.
     */
    private boolean onChangeSubtitleObservable(ObservableField subtitleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (expiry time): marks 0x8.
     */
    private boolean onChangeIdObservable(ObservableLong idObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 (quantity): marks 0x10.
     */
    private boolean onChangeCountObservable(ObservableInt countObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 (bonus-heart flag): marks 0x1.
     */
    private boolean onChangeVisibleFlag(ObservableBoolean visibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable EarnedHeartHistoryViewModel item) {
        // The item is registered in slot 5 before it is stored, so its own change notifications
        // reach onChangeItemState. Id 55 is then reported to observers of this binding, and a
        // rebind is requested.
        this.updateRegistration(5, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
