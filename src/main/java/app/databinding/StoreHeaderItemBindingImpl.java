/*
 * Binds the store header layout to a SwitchViewModel and its three ObservableBoolean getters.
 * setHeader registers the model in slot 3 and marks bit 0x8. Observable changes come back through
 * onFieldChange, which turns local field ids 0 to 3 into bits 0x1 to 0x8. executeBindings takes
 * the bits, rereads and re-registers only the getters those bits cover, then updates the status
 * image, the click container, the title, the subtitle and the margin of the root field. Clicks on
 * the container reach onClick through ClickHandler and call the model's onCouponClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import click.ClickHandler;
import heartstore.viewmodel.SwitchViewModel;
import app.binding2.ViewBindings;

/**
 * Binds the store header card to SwitchViewModel, observing three boolean flags plus the view
 * model itself.
 */
public class StoreHeaderItemBindingImpl extends StoreHeaderItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null, so mapBindings finds all six views through their binding tags instead of by id.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView statusImage;
    // listeners
    private final View.OnClickListener clickListener;

    /**
     * Starts as all ones, so the binding reads as pending until the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long dirtyFlags = -1L;

    public StoreHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the view array. Slots 0 to 5 are all cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private StoreHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots: secondFlag, firstFlag, thirdFlag and the header.
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // Clearing each view's tag removes the marker that mapBindings matched on. setRootTag then
        // ties this binding to the root passed in.
        this.root.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusImage = (ImageView) bindings[5];
        this.statusImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // Schedules the first full bind, which attaches clickListener and reads all three flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit; it is included in every mask below and alone attaches
            // the click listener.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x10 after invalidateAll, means a bind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 55 is accepted and cast to SwitchViewModel; any other id returns false. A value
        // of another type throws ClassCastException at the cast.
        if (55 == variableId) {
            setHeader((SwitchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeader(@Nullable SwitchViewModel header) {
        // Slot 3 tracks the header so a whole-object notification sets bit 0x8 and rereads all
        // three flags.
        updateRegistration(3, header);
        // The field is stored after registering. The bit is set under the same lock that
        // executeBindings uses to take the flags.
        this.mHeader = header;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged lets observers of this binding see the new header. requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is getHasCouponNotice, 1 is
        // getHasCoupon, 2 is isGoodsType and 3 is the header. Returning true tells ViewDataBinding
        // to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFirstFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeThirdFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((SwitchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecondFlag(ObservableBoolean item, int fieldId) {
        // Only fieldId 0, the whole-value notification that an ObservableBoolean sends on set,
        // marks the bit. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstFlag(ObservableBoolean item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdFlag(ObservableBoolean item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SwitchViewModel item, int fieldId) {
        // A whole-object change on the header sets 0x8. That bit is in masks 25, 30 and 28, so all
        // three getters are reread.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the field under the lock means changes made during this pass set new
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The header is read once into a local, so every getter below uses the same model even if
        // setHeader runs meanwhile.
        SwitchViewModel _header = this.mHeader;
        ObservableBoolean headerThirdFlag = null;
        boolean secondFlagValue;
        boolean firstFlagValue;
        boolean thirdFlagValue;

        // 31 covers bits 0x1 to 0x10. With none of them set, all three values default to false.
        if ((dirtyFlags & 31L) != 0) {
            // 25 = header(0x8) | rebind(0x10) | secondFlag(0x1).
            if ((dirtyFlags & 25L) != 0) {
                ObservableBoolean headerSecondFlag;
                if (_header != null) {
                    headerSecondFlag = _header.getHasCouponNotice();
                } else {
                    headerSecondFlag = null;
                }
                // Slot 0 now follows the current getHasCouponNotice result, which replaces any
                // earlier observable in that slot.
                updateRegistration(0, headerSecondFlag);
                if (headerSecondFlag != null) {
                    secondFlagValue = headerSecondFlag.get();
                } else {
                    secondFlagValue = false;
                }
            } else {
                secondFlagValue = false;
            }
            // 30 = header | rebind | firstFlag(0x2) | thirdFlag(0x4), so a thirdFlag change alone
            // also rereads firstFlag for actionVisible.
            if ((dirtyFlags & 30L) != 0) {
                ObservableBoolean headerFirstFlag;
                if (_header != null) {
                    headerFirstFlag = _header.getHasCoupon();
                } else {
                    headerFirstFlag = null;
                }
                updateRegistration(1, headerFirstFlag);
                if (headerFirstFlag != null) {
                    firstFlagValue = headerFirstFlag.get();
                } else {
                    firstFlagValue = false;
                }
                // 0x40 records that firstFlag is true, so the block below rereads thirdFlag even
                // if the 28 mask branch was skipped.
                if (firstFlagValue) {
                    // 0x40 and 0x20 are set only on the local copy and never stored in the field,
                    // so they last for this pass alone.
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            } else {
                firstFlagValue = false;
            }
            // 28 = header | rebind | thirdFlag(0x4).
            if ((dirtyFlags & 28L) != 0) {
                if (_header != null) {
                    headerThirdFlag = _header.isGoodsType();
                } else {
                    headerThirdFlag = null;
                }
                updateRegistration(2, headerThirdFlag);
                if (headerThirdFlag != null) {
                    thirdFlagValue = headerThirdFlag.get();
                } else {
                    thirdFlagValue = false;
                }
            } else {
                thirdFlagValue = false;
            }
        } else {
            secondFlagValue = false;
            thirdFlagValue = false;
            firstFlagValue = false;
        }
        // when firstFlag is set, the action layout's visibility also needs thirdFlag
        if ((dirtyFlags & 0x40L) != 0) {
            // Re-registering slot 2 with the same header's field leaves the earlier registration
            // in place.
            ObservableBoolean thirdFlagForAction = _header != null ? _header.isGoodsType() : headerThirdFlag;
            updateRegistration(2, thirdFlagForAction);
            if (thirdFlagForAction != null) {
                thirdFlagValue = thirdFlagForAction.get();
            }
        }
        long firstFlagGroup = dirtyFlags & 30L;
        // The action layout shows only when firstFlag and thirdFlag are both true; with no header
        // both read false and it is hidden.
        boolean actionVisible = firstFlagGroup != 0L && firstFlagValue ? thirdFlagValue : false;

        // thirdFlag drives the status style, the title's visibility and the subtitle style
        // together.
        if ((dirtyFlags & 28L) != 0) {
            // Example: setting a header whose isGoodsType is true gives flags 0x8, so mask 28
            // matches and true is passed to all three calls. With a null header, all three receive
            // false.
            SwitchViewModel.CouponBindings.applyBottomMargin(this.root, thirdFlagValue);
            ViewBindings.setViewVisibility(this.titleText, thirdFlagValue, false);
            SwitchViewModel.CouponBindings.setHeaderLabel(this.subtitleText, thirdFlagValue);
        }
        if ((dirtyFlags & 16L) != 0) {
            // Bit 0x10 comes only from invalidateAll or the initial all-ones value, so the
            // listener is attached on a full rebind and not on flag changes.
            this.container.setOnClickListener(clickListener);
        }
        if (firstFlagGroup != 0) {
            // Worked case: hasCoupon true and isGoodsType false with flags 0x8 set 0x40 and reread
            // thirdFlag as false. actionVisible is then false, and false is passed for the
            // container.
            ViewBindings.setViewVisibility(this.container, actionVisible, false);
        }
        if ((dirtyFlags & 25L) != 0) {
            // Mask 25 is the same one that read secondFlagValue, so the image is touched only when
            // that value was recomputed.
            ViewBindings.setViewVisibility(this.statusImage, secondFlagValue, false);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        SwitchViewModel header = this.mHeader;
        // A click with no header bound does nothing.
        if (header != null) {
            header.onCouponClick();
        }
    }

/* flag mapping
    flag 0 (0x1L): header.secondFlag
    flag 1 (0x2L): header.firstFlag
    flag 2 (0x4L): header.thirdFlag
    flag 3 (0x8L): header
    flag 4 (0x10L): null
flag mapping end*/
}
