/*
 * Binds a layout of a root constraint layout, an image button and a text view to two Boolean
 * variables. setSelected marks dirty bit 0x1 and requests a rebind, and invalidateAll marks 0x4.
 * executeBindings takes and clears the flags under the lock, then sets the button's visibility
 * from selected. The enabled value is only stored, and no observable fields exist, so
 * onFieldChange has nothing to report.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import app.binding2.ViewBindings;

public class HeaderBinding extends ChattingHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 of the three-slot array from mapBindings; the private constructor passes it on as
        // the text view.
        sViewsWithIds.put(R.id.tv_root_header, 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public HeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageButton) bindings[1],
                (android.widget.TextView) bindings[2]);
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Other ids return false so the caller knows this binding lacks that variable; a
        // non-Boolean value fails the cast.
        if (31 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (25 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        // Unlike setSelected, this sets no dirty bit and requests no rebind.
        this.mEnabled = Enabled;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock lets a setSelected that arrives mid-bind set a fresh bit and
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Selected = mSelected;
        boolean selectedGet = false;

        // 0x5 is the selected bit or the full-rebind bit; safeUnbox turns a null selected into
        // false before it is passed on.
        if ((dirtyFlags & 0x5L) != 0) {


                // read selected
                selectedGet = ViewDataBinding.safeUnbox(Selected);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings.setViewVisibility(this.button, selectedGet, false);
        }
    }
}
