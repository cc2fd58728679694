/*
 * Creates the binding for the empty result-collection item. It resolves the root layout and the
 * id-mapped card view, then hands the card to the superclass. The one dirty flag only records
 * whether a pass is pending, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

/**
 * An item with no variables and no observables. Its only content is the static layout.
 */
public class ResultCollectionEmptyItemBindingImpl extends ResultCollectionEmptyItemBinding {

    /**
     * No included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The card view has an id but no expression, so it is placed in slot 1 for the superclass
        // constructor.
        sViewsWithIds.put(R.id.cv_image, 1);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    /**
     * Starts with every bit set, so the binding reports pending work before invalidateAll runs in
     * the constructor.
     */
    private long dirtyFlags = -1;

    public ResultCollectionEmptyItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root layout at 0 and the card at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ResultCollectionEmptyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never sees a registered field.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]);

        // The tag is cleared once mapBindings has used it to find the root layout.
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 0x1 is the only bit this binding uses.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots there are no cases, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The variable id is not checked. The call reports the variable as set for any id and
            // stores nothing.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass only clears the flags to end the pending
            // state.
            dirtyFlags = 0;
        }
    }
}
