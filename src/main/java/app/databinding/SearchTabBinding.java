/*
 * Data binding for a search layout holding a tab strip and a pager, with no variables. The
 * constructor maps three slots, gives the tabs (slot 1) and pager (slot 2) to the superclass and
 * keeps the root. mDirtyFlags is a simple pending marker that invalidateAll sets to 1 and
 * executeBindings resets to 0; no view is updated in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evnetra.hellobot.R;

public class SearchTabBinding extends FragmentSearchResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootView;
    /**
     * Initialised to -1, so hasPendingBindings is true until a binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.tab_search, 1);
        ids.put(R.id.pager_search, 2);
    }

    public SearchTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Slot count 3 covers the root plus tab_search and pager_search.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private SearchTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ViewPager2) bindings[2], (TabLayout) bindings[1]);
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
        // Nothing is observed, so this always reports no rebind needed.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for every ID without keeping the value, since the layout uses no variables.
        return true;
    }
}
