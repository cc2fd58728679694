/*
 * Binds a card layout holding an image, a scrolling text view, a second text view and a constraint
 * layout to an item with four observable children, three string fields and one boolean. setItem
 * registers the item in slot 4 and sets bit 0x10. A change reported by any registered observable
 * reaches onFieldChange, which maps its slot to one dirty bit. executeBindings copies and clears
 * the flags under the lock, re-registers each child observable whose bit is set, and then updates
 * each view only when its own mask matches.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.binding.ResultImageBindings;
import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;

public class ScrollCardBinding extends ResultImageCardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view lands in slot 5 of the six-entry array; the other slots hold views found
        // through their layout tags.
        sViewsWithIds.put(R.id.sv_description, 5);
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    private final android.widget.TextView mboundView3;

    public ScrollCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ScrollCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, numbered 0 to 4, are reserved for the registrations made in
        // setItem and executeBindings.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.scrollContentImage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.scrollContentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and every view mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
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
        if (55 == variableId) {
            setItem((ResultImageBindings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ResultImageBindings Item) {
        // Slot 4 tracks the item itself, so a later change on it with field id 0 sets 0x10 through
        // onChangeItem.
        updateRegistration(4, Item);
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and 4 to 0x10; an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemLabel((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeItemTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeItemSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeItemVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItem((ResultImageBindings) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemLabel(ObservableField<String> ItemLabel, int fieldId) {
        // Only field id 0 counts as a change; any other id returns false, so the caller sees no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(ObservableField<String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSubtitle(ObservableField<String> ItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemVisible(ObservableBoolean ItemVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(ResultImageBindings Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing inside the lock means a flag set by another thread after this point
        // waits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // no values are read from the item, so registrations are cleared and views reset
        ObservableField<String> itemLabel = null;
        ObservableField<String> itemTitle = null;
        ObservableField<String> itemSubtitle = null;
        ObservableBoolean itemVisible = null;

        // 0x3f is the union of all six bits, so this block is skipped when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each mask joins the child's own bit with 0x10 and 0x20; for example 0x31 is label
            // 0x1 plus item 0x10 plus full rebind 0x20, so a new item or invalidateAll refreshes
            // every child registration.
            if((dirtyFlags & 0x31L) != 0) {
                    updateRegistration(0, itemLabel);
            }
            if((dirtyFlags & 0x32L) != 0) {
                    updateRegistration(1, itemTitle);
            }
            if((dirtyFlags & 0x34L) != 0) {
                    updateRegistration(2, itemSubtitle);
            }
            if((dirtyFlags & 0x38L) != 0) {
                    updateRegistration(3, itemVisible);
            }
        }
        // A label change (0x1) reaches the image only, while a title change (0x2) matches only the
        // 0x32 mask further down.
        if ((dirtyFlags & 0x31L) != 0) {
            ResultImageBindings.ResultImageLoader.loadImage(this.scrollContentImage, null);
        }
        // The visibility bit 0x8, or a new item or a full rebind, drives the constraint layout
        // through ViewBindings.
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindings.setViewVisibility(this.mboundView2, false, false);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextBindingAdapter.setText(this.mboundView3, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextBindingAdapter.setText(this.scrollContentText, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
