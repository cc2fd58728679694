/*
 * Binds the expanded banner timer layout. The constructor maps the layout into a five-slot array,
 * hands slots 1 to 4 to the base class as the digit views, tags the root and schedules one bind.
 * No view has an expression and no variable is declared, so the dirty flag only moves between 0x1
 * after invalidateAll and 0 after executeBindings, and hasPendingBindings reports that state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

/**
 * The four timer digit views are reached only by id, at indices 1 to 4. This class has no data
 * expressions, so setting their text is up to the caller.
 */
public class StoreBannerExpandedTimerBindingImpl extends StoreBannerExpandedTimerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array from mapBindings. These slots must match the casts
        // in the private constructor.
        sViewsWithIds.put(R.id.tv_time_minute0, 1);
        sViewsWithIds.put(R.id.tv_time_minute1, 2);
        sViewsWithIds.put(R.id.tv_time_second0, 3);
        sViewsWithIds.put(R.id.tv_time_second1, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public StoreBannerExpandedTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 5 covers slot 0 for the root LinearLayout plus the four digit views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StoreBannerExpandedTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag drops the marker that mapBindings used to find it. setRootTag
        // then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x1 is the only flag this binding
                // uses.
                mDirtyFlags = 0x1L;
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
            // This returns true for every id, although no variable exists to be set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A bind only clears the flags, because no view has a binding expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
