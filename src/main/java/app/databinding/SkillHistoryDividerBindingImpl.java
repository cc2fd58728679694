/*
 * Implements the divider binding with the usual dirty-flag cycle. Construction marks a pass as
 * due, requestRebind schedules it, and executeBindings only clears the flag. No variables or
 * observable fields take part, so after the first pass nothing marks the binding dirty again
 * except invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * This layout has one bound view and no variables, so nothing is ever bound beyond the constructor
 * tagging.
 */
public class SkillHistoryDividerBindingImpl extends SkillHistoryDividerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.view.View root;

    public SkillHistoryDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With a count of 1, mapBindings returns an array that holds only the layout's root view
        // at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SkillHistoryDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The field root shadows the constructor parameter. bindings[0] is the inflated root that
        // the field keeps.
        this.root = (android.view.View) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flag value with the single bit 0x1 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This reports true from construction until the first pass clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This returns true for any id, even ids the layout does not declare. Callers cannot use
        // it to detect a wrong variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a bind does. It lets hasPendingBindings report false after
            // the first pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
