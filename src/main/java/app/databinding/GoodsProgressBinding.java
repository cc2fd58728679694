/*
 * Data binding for a progress layout that holds no variables. The constructor maps three slots and
 * passes the progress bar (slot 1) and guide layout (slot 2) to the superclass, keeping the root.
 * mDirtyFlags only records whether a rebind is pending: invalidateAll sets it to 1 and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public class GoodsProgressBinding extends ProgressLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootView;
    /**
     * -1 means pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.progress_goods, 1);
        ids.put(R.id.view_guide, 2);
    }

    public GoodsProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0 plus the two IDs mapped above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private GoodsProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ProgressBar) bindings[1], (LinearLayout) bindings[2]);
        rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean flag = false;
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                flag = true;
            }
        }
        return flag;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts any variable ID and stores nothing, reporting every call as handled.
        return true;
    }
}
