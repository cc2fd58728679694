/*
 * Binds the result-history loading placeholder, a layout with no variables and no observables. The
 * constructor resolves the root and marks one pass as pending; executeBindings clears that flag
 * without touching any view. setVariable accepts any id and stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This layout binds no variables, so the only state it holds is whether the first pass has run.
 */
public class ResultHistoryLoadingBindingImpl extends ResultHistoryLoadingBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no view has an id that needs mapping, so mapBindings only finds the tagged
     * root.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits set, so a pass counts as pending even before invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ResultHistoryLoadingBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View root) {
        // One slot, holding only the root layout.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 1, includes, viewsWithIds));
    }

    private ResultHistoryLoadingBindingImpl(DataBindingComponent _bindingComponent, View root, @NonNull Object[] bindings) {
        // Zero observable slots, which is why onFieldChange never reports a change.
        super(_bindingComponent, root, 0);
        // The tag is cleared once mapBindings has found the root.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * With nothing bound, a pass only clears the pending flag.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * True from construction, and after each invalidateAll, until executeBindings runs.
     */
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
    public void invalidateAll() {
        // 0x1 is the only bit used; any non-zero value means a pass is due.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    /**
     * Every variable id is accepted and then ignored, and the call always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
