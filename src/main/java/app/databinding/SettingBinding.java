/*
 * Concrete binding for the setting screen. It maps the view tree into a three-slot array, gives
 * the RecyclerView and an included toolbar_with_back binding to its ActivitySettingBinding parent,
 * and tracks changes in a long of dirty flags. A change reported by the toolbar sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings only clears the flags and runs the toolbar's pending
 * bindings, so no values are written to views here. The lifecycle owner and invalidation are
 * forwarded to the toolbar, and setVariable accepts any id without storing anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

public class SettingBinding  extends ActivitySettingBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Slot layout shared with the constructor: 0 is the root, 1 is the included toolbar given
        // in the includes table, and 2 is the RecyclerView registered by id in viewsWithIds.
        includes = new IncludedLayouts(3);
        final String[] array = {"toolbar_with_back"};
        final int[] array2 = {1};
        final int[] array3 = {R.layout.toolbar_with_back};
        SettingBinding.includes.setIncludes(0, array, array2, array3);
        final SparseIntArray viewsWithIds2 = new SparseIntArray();
        (viewsWithIds = viewsWithIds2).put(R.id.rv_setting, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public SettingBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, SettingBinding.includes, SettingBinding.viewsWithIds));
    }

    private SettingBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 1, (RecyclerView) array[2], (ToolbarWithBackBinding) array[1]);
        // Starts with all bits set; invalidateAll at the end of the constructor replaces this with
        // 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) array[0];
        this.rootLayout.setTag(null);
        // Makes the toolbar a child of this binding so its rebind requests go through this
        // binding.
        this.setContainedBinding(this.toolbar);
        this.setRootTag(view);
        this.invalidateAll();
    }

    private boolean onChangeViewModelState(final ToolbarWithBackBinding toolbarWithBackBinding, final int n) {
        // Only property id 0 marks the flags; any other id returns false and schedules nothing.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are clear.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Invalidates the toolbar as well, so the next pass also rewrites the toolbar's views.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        return this.onChangeViewModelState((ToolbarWithBackBinding) o, n2);
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Reports every variable id as handled without storing the value.
        return true;
    }
}
