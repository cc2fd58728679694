/*
 * Binding for the tarot deck input layout. It locates the guide text and two RecyclerViews, then
 * hands them to the parent binding. It declares no variables and binds no expressions. Its single
 * dirty flag only records that a pass is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public class TarotDeckBinding extends InputFragmentTarotLinearSpreadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: tv_guide to 1, tarot_deck to 2 and
     * rv_tarot_deck to 3, with slot 0 left for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_guide, 1);
        sViewsWithIds.put(R.id.tarot_deck, 2);
        sViewsWithIds.put(R.id.rv_tarot_deck, 3);
    }

    public TarotDeckBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots match the indices 0 to 3 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TarotDeckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed before slot 2. The argument order must follow the parent constructor's
        // parameters, or the two lists would land in the wrong fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root tag needs clearing; the other views were found by resource id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines, and setting it marks a pass as
                // pending.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there are no cases, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }




    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions need evaluating, so the pass only clears the pending state, and
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
