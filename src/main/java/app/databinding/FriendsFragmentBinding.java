/*
 * Data binding for the friends fragment layout. The constructor maps the view tree into a six-slot
 * array with mapBindings, hands the pager, tabs, title and collapsing-view slots to the
 * superclass, and keeps the root and a second TextView itself. mDirtyFlags is a bit mask of
 * pending work: invalidateAll sets bit 2, setModel adds bit 1, and executeBindings clears the mask
 * and attaches the click handler to tvTitle when bit 2 was set. Clicks return through onClick,
 * which forwards them to the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import click.ClickHandler;
import com.google.android.material.tabs.TabLayout;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.viewmodel.FriendsViewModel;

public class FriendsFragmentBinding extends FragmentFriendsBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final CoordinatorLayout rootView;
    private final View.OnClickListener clickListener;
    private final TextView tvTitle;
    /**
     * Starts at -1, with every bit set, so a binding reports pending work before its first pass;
     * bit 1 marks a model change and bit 2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        // Maps view IDs to slots in the array mapBindings returns; slots 0 and 1 have no entry
        // here and are read by the constructor as the root and tvTitle.
        ids.put(R.id.view_collapsing, 2);
        ids.put(R.id.tv_title, 3);
        ids.put(R.id.tab_friends, 4);
        ids.put(R.id.pager_friends, 5);
    }

    public FriendsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 6 is the slot count, one more than the highest index, 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private FriendsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ViewPager2) bindings[5], (TabLayout) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[2]);
        rootView = (CoordinatorLayout) bindings[0];
        rootView.setTag(null);
        tvTitle = (TextView) bindings[1];
        tvTitle.setTag(null);
        setRootTag(view);
        // This binding is the listener; the id 1 passed here is ignored by onClick.
        clickListener = new ClickHandler(this, 1);
        // Sets bit 2, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means changes made while binding set fresh flags for
        // the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A model change alone (bit 1) skips this, because onClick reads the model at click time.
        if ((2L & dirtyFlags) != 0L) {
            tvTitle.setOnClickListener(clickListener);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final void onClick(int i, View view) {
        // Read at click time, so a model set later takes effect without rebinding; with no model
        // the click does nothing.
        FriendsViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onActionClick();
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 55 is the only variable ID accepted; any other returns false so the caller knows it was
        // not handled.
        if (i == 55) {
            setModel((FriendsViewModel) obj);
            return true;
        } else {
            return false;
        }
    }

    public void setModel(FriendsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1L;
        }
        // Uses the same ID, 55, that setVariable accepts.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
}
