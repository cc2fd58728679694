/*
 * Binds a guide title layout that has no variables or observable expressions. The constructor maps
 * the root ConstraintLayout and the tv_guide TextView into slots 0 and 1, hands the text view to
 * the base class, then marks itself dirty and requests a rebind. Executing bindings only clears
 * the flag, so views are never written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public class GuideTitleBinding extends GuideTitleBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_guide is found by id and lands in slot 1. The root takes slot 0, which is why
        // mapBindings is given an array size of 2.
        sViewsWithIds.put(R.id.tv_guide, 1);

    }

    public GuideTitleBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private GuideTitleBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (android.widget.TextView) objects[1]);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        rootLayout.setTag(null);

        setRootTag(view);
        // Setting the flag to 1 makes hasPendingBindings report true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every variable id is reported as set, though nothing is stored.
        return variableSet;
    }
}
