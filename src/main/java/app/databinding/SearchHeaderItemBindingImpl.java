/*
 * Shows the titleRes Integer in the root TextView by treating it as a string resource id.
 * setTitleRes stores the value, sets bit 0x1 and requests a rebind. executeBindings takes and
 * clears the flags and, when 0x1 or 0x2 is set, unboxes the value and hands it to setText(int). No
 * observables are registered, so the flags change only through setTitleRes and invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds an Integer count to a single root TextView. Bit 0x1 is the variable and bit 0x2 is a full
 * rebind.
 */
public class SearchHeaderItemBindingImpl extends SearchHeaderItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView0;
    /**
     * All bits set at construction, so hasPendingBindings is true until the first pass; the
     * constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SearchHeaderItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one binding slot, index 0 for the root TextView, with no includes and no views
        // mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SearchHeaderItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // There are no observable slots, since count is a plain variable, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The 52 must match the generated variable id for count.
        if (52 == variableId) {
            // A value under id 52 that is not an Integer makes this cast throw ClassCastException.
            setTitleRes((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleRes(@Nullable Integer Count) {
        // The value is stored before the bit is set and the rebind requested, so the pass it
        // triggers reads the new value; notifyPropertyChanged(52) tells listeners on this binding
        // that the variable changed.
        this.titleRes = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = this.titleRes;
        int countValue = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null count unboxes to 0, which is then passed to setText(int) as a resource
                // id.
                countValue = ViewDataBinding.safeUnbox(count);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                // setText(int) treats the value as a string resource id
                this.mboundView0.setText(countValue);
        }
    }
}
