/*
 * Binding for a layout with a card and one more view, and no variables. The constructor maps a
 * three-slot array, keeps the root layout and calls invalidateAll. executeBindings only clears the
 * dirty flags and never writes to a view, so hasPendingBindings turns false after the first pass
 * and stays false until the next invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

/**
 * Binding with no variables; the card and time views are only exposed through the base class.
 */
public class ConversationMomentMoreBindingImpl extends ConversationMomentMoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout root;
    /**
     * Starts at -1 so the binding counts as pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ConversationMomentMoreBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Three slots: the root at 0, then the two id-mapped views at 1 and 2.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked so it reads the value written by invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only a full-rebind bit exists, and executeBindings has nothing to apply for it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole bind; it makes hasPendingBindings false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Every id is reported as handled even though no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    private ConversationMomentMoreBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (CardView) bindings[1]
                , (ImageView) bindings[2]);
        // Set to -1 again before invalidateAll replaces it with 0x1.
        this.mDirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Lets this binding be found again from its root view.
        setRootTag(_root);
        invalidateAll();
    }

    static {
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag, at indices 1 and 2 of the bindings array.
        viewsWithIds.put(R.id.cardView4, 1);
        viewsWithIds.put(R.id.tv_time, 2);
        sIncludes = includes;
        sViewsWithIds = viewsWithIds;
    }

}
