/*
 * Binds an item timer layout whose root is the timer TextView. The constructor maps a one-slot
 * array, gives slot 0 to the base class as timerText, tags the root and calls invalidateAll. That
 * sets 0x1 and requests a rebind. executeBindings then clears the flag, and hasPendingBindings
 * reads it under the same lock.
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
 * Timer text binding with no variables or expressions; its only dirty bit is the 0x1 full-rebind
 * marker.
 */
public class StoreItemTimerBindingImpl extends StoreItemTimerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // status bit flags
    private long mDirtyFlags = -1L;

    public StoreItemTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The single slot holds only the root, which is also the TextView cast at bindings[0].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private StoreItemTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        // Clearing the tag removes the marker that mapBindings matched on.
        this.timerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x1 overwrites the initial -1, which leaves a single pending bit for the
            // next pass.
            mDirtyFlags = 0x1L;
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
            // Every variable id is reported as accepted, even though none is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only clears the flags that hasPendingBindings
            // reports.
            mDirtyFlags = 0;
        }
    }
}
