/*
 * Binds the birthday picker layout by mapping the inflated tree into a two-slot array. Slot 0 is
 * the root FrameLayout, kept here, and slot 1 is the NumberPicker, handed to the superclass.
 * Variable id 55 stores a BirthDayBottomViewModel, but no view reads it, so executeBindings only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.databinding.ViewstubBirthdaySelectableBinding;
import com.evnetra.hellobot.profile.viewmodel.BirthDayBottomViewModel;

public class BirthDayPickerBinding extends ViewstubBirthdaySelectableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The picker is the only view found by id; it fills slot 1 of the two-slot array built in
        // the constructor.
        sViewsWithIds.put(R.id.selectable_picker, 1);
    }
    // views
    @NonNull
    private final FrameLayout mRootLayout;
    // status bit flags
    private long mDirtyFlags = -1L;

    public BirthDayPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BirthDayPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (NumberPicker) bindings[1]
        );
        this.mRootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared once the view has been mapped.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single dirty bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this binding uses; any nonzero value makes hasPendingBindings
            // report true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 55 returns false, telling the caller the variable was not taken.
        if (55 == variableId) {
            setModel((BirthDayBottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable BirthDayBottomViewModel Model) {
        // Only stores the model; it neither sets a dirty bit nor requests a rebind.
        this.viewModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given zero observable slots, so there is never a field change to react
        // to.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
