/*
 * Wires the main screen's root ConstraintLayout, fragment container and navigation rail into the
 * base binding's fields. mapBindings fills a three-slot array from the root and the id table, and
 * the private constructor casts slots 0 to 2 into place. invalidateAll then leaves one pending
 * pass, which executeBindings clears. No data flows through this binding beyond that.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

/**
 * Binding with no variables or observed fields; it only maps the container and rail views and
 * tracks a single initial rebind.
 */
public class MainActivityBindingImpl extends MainActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The values are slots in the array mapBindings fills; 0 is the root, so the array size
        // passed below must stay above 2.
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.nav_rail, 2);
    }

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array must be computed before the superclass constructor runs, so the public entry
        // point goes through a second constructor instead of using local variables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing here is observed; the null is a view the layout does
        // not contain.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , null
            , (com.google.android.material.navigationrail.NavigationRailView) bindings[2]
            );
        // rootLayout was set by the superclass from slot 0, so it is usable here. Its tag is
        // cleared, and setRootTag then associates this binding with the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1 exists; it marks the one pending initial pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as accepted even though none is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so executing just clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Declared last but initialized before the constructor body runs, so the all-bits starting
     * value is in place before invalidateAll narrows it to 0x1.
     */
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
