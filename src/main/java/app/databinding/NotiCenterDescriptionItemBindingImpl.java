/*
 * Binds one Integer variable to the root TextView of a single-view layout. setPosition stores the
 * value and sets bit 0x1, and executeBindings snapshots and clears the bits, unboxes the value and
 * hands it to the view. The constructor's invalidateAll sets 0x2, so the first pass binds even if
 * no position was ever set.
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
 * Binds an Integer position to a single root TextView. Bit 0x1 is the variable and bit 0x2 is a
 * full rebind.
 */
public class NotiCenterDescriptionItemBindingImpl extends NotiCenterDescriptionItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * No id-mapped views; the only view is the root, found by its binding tag in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView mboundView0;
    /**
     * All bits start set, until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public NotiCenterDescriptionItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private NotiCenterDescriptionItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // There are zero observable slots, since position is a plain variable; this is why
        // onFieldChange always returns false.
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
                // Replaces every bit with 0x2, which the 0x3 mask in executeBindings still
                // matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, so a pending position or full rebind both count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The 51 must match the generated variable id for position.
        if (51 == variableId) {
            // A non-Integer value fails the cast; null is accepted and stored.
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Stored before the bit is set, so the scheduled pass reads the new value.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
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
        // Read after the snapshot, so the pass binds the latest stored value even if its bit was
        // set after the previous pass.
        Integer position = this.mPosition;
        int positionValue = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null position unboxes to 0, which is then passed to setText(int) as a resource
                // id.
                positionValue = ViewDataBinding.safeUnbox(position);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
                // setText(int) treats the value as a string resource id
                this.mboundView0.setText(positionValue);
        }
    }
}
