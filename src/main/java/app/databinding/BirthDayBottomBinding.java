/*
 * Binds one list row, a FrameLayout holding a single TextView, to a selectable birthday item: the
 * row shows the birthday's name and is styled by whether the item is selected. A setter or
 * invalidateAll records a dirty bit under the object lock and asks for a rebind. The runtime later
 * calls executeBindings, which takes and clears the bits and touches the TextView only when a
 * relevant bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.profile.model.BirthDay;
import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel;

import adapters.TextBindingAdapter;
import profile.viewholder.DisplayBirthdayViewHolder;

public class BirthDayBottomBinding extends BirthdayBottomListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout root;
    private final TextView dayText;
    /**
     * Bit 0x1 marks a new item and 0x2 a full invalidation; starting at -1 sets every bit, so the
     * first pass always binds.
     */
    private long mDirtyFlags = -1L;

    public BirthDayBottomBinding(DataBindingComponent _bindingComponent, View _root) {
        // Maps the layout's two views, the root and the name TextView, into an array that the
        // private constructor unpacks by index.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given a local field count of 0, so no observable fields are watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step means a setItem that lands during this pass sets
        // a bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String birthDayName = null;
        boolean birthDaySelected = false;
        BirthDayBottomViewModel.SelectableItem.SelectableBirthDay item = this.mItem;
        // Mask 0x3 covers both bits: setItem leaves 0x1, so 0x1 & 0x3 = 1 and the row is
        // refreshed, and invalidateAll leaves 0x2, which also matches. A null item or birthday
        // leaves the name null and selected false.
        if ((dirtyFlags & 0x3L) != 0) {
            BirthDay birthDay = null;
            if (item != null) {
                // read item.birthDay
                birthDay = item.getBirthDay();

                // read item.selected
                birthDaySelected = item.isSelected();
            }
            if (birthDay != null) {
                birthDayName = birthDay.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.dayText, birthDayName);
            DisplayBirthdayViewHolder.TextStyler.applyStyle(this.dayText, birthDaySelected);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // 34 is the item variable id; any other id returns false, telling the caller it was not
        // handled.
        if (34 == variableId) {
            setItem((BirthDayBottomViewModel.SelectableItem.SelectableBirthDay) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(BirthDayBottomViewModel.SelectableItem.SelectableBirthDay Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    private BirthDayBottomBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                );
        this.mDirtyFlags = -1L;
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.dayText = (TextView) bindings[1];
        this.dayText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}
