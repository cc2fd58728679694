/*
 * Binds an exhibition screen whose layout includes a toolbar layout in slot 1 and has no variables
 * of its own. Its main work is keeping the included toolbar binding in step with it: invalidation,
 * the pending-bindings check, binding execution and the lifecycle owner are all passed on to that
 * binding. setVariable reports any id as set without storing anything, and executeBindings only
 * clears its own flags before running the toolbar's bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public class ExhibitionBinding extends ScreenExhibitionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 7 slots as the bindings array. The include in slot 0, the root, puts
        // the toolbar layout's binding into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_with_share"}
            , new int[] {1}
            , new int[] {R.layout.toolbar_with_share});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.base_layout_exhibition, 2);
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.iv_main, 4);
        sViewsWithIds.put(R.id.rv_shortcut, 5);
        sViewsWithIds.put(R.id.rv_exhibition_product, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;

    public ExhibitionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ExhibitionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the toolbar binding and handled by onFieldChange
        // case 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (app.databinding.ToolbarShareBinding) bindings[1]
            );
        // Slot 0 is the root layout, which the superclass does not receive, so this class keeps it
        // in its own field.
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        // Registers the included toolbar binding as contained in this one.
        setContainedBinding(this.toolbarShare);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which stands for no field. The toolbar binding is invalidated as
                // well, so both are rebound together.
                mDirtyFlags = 0x2L;
        }
        toolbarShare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still has pending work if only the toolbar binding does.
        if (toolbarShare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.databinding.ToolbarShareBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.databinding.ToolbarShareBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets the toolbar bit. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view here reads the flags, so they are cleared without a snapshot, and the pass only
        // runs the toolbar's bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarShare);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner on to the toolbar binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarShare.setLifecycleOwner(lifecycleOwner);
    }
}
