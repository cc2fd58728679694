/*
 * Binds a screen made of an included back-button toolbar and a list, setting the toolbar's title
 * from a string resource and keeping the toolbar binding in step with this one. Bit 1 marks a
 * change reported by the toolbar binding and bit 2 a full rebind. Only a full rebind writes the
 * title, and every pass also runs the toolbar's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

public class MyBotBinding extends ActivityAllMybotBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root layout (slot 0) includes one toolbar layout, placed in slot 1, and the list
        // found by id takes slot 2, giving 3 slots in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                3
        );
        sIncludes.setIncludes(
                0,
                new String[]{"toolbar_with_back"},
                new int[]{1},
                new int[]{R.layout.toolbar_with_back}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_mybot, 2);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRoot;

    public MyBotBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // The title comes from a fixed resource, so it is written only on a full rebind; a toolbar
        // change (bit 1) does not touch it.
        if ((dirtyFlags & 2L) != 0L) {
            includedView.setTitle(getRoot().getResources().getString(R.string.mybot_screen_title));
        }

        // Runs on every pass, so any bindings queued inside the toolbar are flushed together with
        // this one.
        ViewDataBinding.executeBindingsOn(includedView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here too.
        return includedView.hasPendingBindings() ||
                false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidating the toolbar as well makes a full rebind reach both layouts.
        includedView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar(
                        (ToolbarWithBackBinding) object,
                        fieldId
                );
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarWithBackBinding binding, int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            changed = true;
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored; every id returns true and the value is ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        includedView.setLifecycleOwner(lifecycleOwner);
    }

    private MyBotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up matches the single listener slot, which the toolbar binding uses.
        super(
                bindingComponent,
                root,
                1,
                (RecyclerView) bindings[2],
                (ToolbarWithBackBinding) bindings[1]
        );
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);

        // Marks the toolbar binding as contained in this one, so its rebind requests are handled
        // through this binding.
        setContainedBinding(this.includedView);
        setRootTag(root);

        invalidateAll();
    }
}
