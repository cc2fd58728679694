/*
 * Binds a layout whose only view is its root ConstraintLayout. The public constructor maps that
 * root, and the private one stores it and marks the binding dirty. executeBindings then only
 * clears the dirty flags, hasPendingBindings reports whether any are set, and setVariable accepts
 * only the view model id. Every read and write of mDirtyFlags synchronises on the binding itself.
 */
package binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.BR;

import ui.window.ChatbotProductViewModel;

/**
 * Binding for a layout whose only view is the root ConstraintLayout; it binds nothing from the
 * view model.
 */
public class ExampleDatabindingBindingImpl extends ExampleDatabindingBinding {

    /**
     * Both this and sViewsWithIds are null: there are no included layouts and no views with ids
     * besides the root, so mapBindings finds only the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sBindingIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // status bit
    private long mDirtyFlags = -1L;

    public ExampleDatabindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot is mapped, and it holds the root view.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 1, sBindingIncludes,
                        sViewsWithIds));
    }

    private ExampleDatabindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's own tag, then setting the binding as its root tag, lets the binding
        // be looked up from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no views to update, so running the bindings only clears the flags.
            mDirtyFlags = 0;
        }
    }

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
        synchronized (this) {
            // Bit 2 is the only flag this binding uses.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true only for BR.viewModel; any other id is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // The cast throws a ClassCastException if the id matches but the object is another
            // type, and null is passed through.
            setViewModel((ChatbotProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChatbotProductViewModel ViewModel) {
        // Only stores the model; no rebind is requested, so the views never refresh from it.
        this.viewModel = ViewModel;
    }
}
