/*
 * Binds a section with a title and a list. setItems (id 36) and setTitle (id 52) store their
 * values, set one dirty bit each and request a rebind, and executeBindings later applies only the
 * parts whose bits are set. The items decide both the adapter contents and the root layout's
 * visibility, and the title goes into subtitleView. Dirty bits are swapped out under the lock, so
 * setters called from any thread do not lose updates against the binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding3.RecyclerBindings;
import app.binding2.ViewBindings;

import com.evnetra.hellobot.R;

/**
 * Binds a titled horizontal list section that hides itself entirely when it has no items.
 */
public class HomePackageBindingImpl extends HomePackageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids map to bindings slots 3 and 4. Slots 0 to 2 are tagged views from the layout.
        sViewsWithIds.put(R.id.tv_all, 3);
        sViewsWithIds.put(R.id.nested_scrollable_host, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // variables
    private long mDirtyFlags = -1L;

    public HomePackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, which the private constructor casts to the root layout and
        // to the four views passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomePackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evnetra.hellobot.util.viewpager.NestedScrollableHost) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // invalidateAll runs last so the first bind pass covers both items and title even if no
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is full invalidate; 0x1 is items and 0x2 is title.
                mDirtyFlags = 0x4L;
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
        if (36 == variableId) {
            // The ids must match those passed to notifyPropertyChanged in setItems and setTitle.
            setItems((java.util.List) variable);
        }
        else if (52 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItems(@Nullable java.util.List Items) {
        this.mItems = Items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // localize variables for thread safety
        // items
        java.util.List items = this.mItems;
        // title
        java.lang.String title = this.mTitle;
        // 0x5 means items or full invalidate; after construction the flags are 0x4, so both
        // visibility and list are applied with whatever mItems holds, possibly null.
        long itemsDirtyFlags = dirtyFlags & 0x5L;
        // (items != null ? items.size() : 0) > 0
        boolean itemsSizeGt0 = itemsDirtyFlags != 0 && (items != null ? items.size() : 0) > 0;
        // 0x6 means title or full invalidate, so a setTitle alone (flags 0x2) rewrites only the
        // text and leaves visibility and the list untouched.
        long titleDirtyFlags = dirtyFlags & 0x6L;
        if (itemsDirtyFlags != 0) {
            ViewBindings.setViewVisibility(this.mRootLayout, itemsSizeGt0, false);
            // The list is passed through even when it is null; the layout is already hidden in
            // that case.
            RecyclerBindings.setItems(this.recyclerView, items, true);
        }
        if (titleDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
    }
}
