/*
 * Connects one button inside a frame container to a view model. The constructor finds both views
 * and creates one click callback, then invalidateAll schedules a first bind pass that attaches
 * that callback to the button. A click calls onEmailClick on whatever model is stored at that
 * moment, and does nothing while the model is null. Dirty bits live in mDirtyFlags under the
 * object lock: the setters set bits and request a rebind, and executeBindings takes the bits and
 * clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import click.ClickHandler;
import app.dormant.SignupViewModel;

/**
 * Binds a single button whose clicks go to viewModel.onClick through a reusable click handler.
 */
public class EmailSignInButtonBindingImpl extends EmailSignInButtonBinding  implements ClickHandler.Listener {

    /**
     * Both stay null because the layout has no included layouts and no views found by id alone, so
     * every view comes from a binding slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.FrameLayout container;
    private final View.OnClickListener mCallback1;

    public EmailSignInButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root container at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EmailSignInButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since the model is stored but never observed, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        // Clears the binding tag that mapBindings used to locate each view.
        this.button.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first bind pass attaches a non-null listener.
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Reads the flags under the same lock that the setters and executeBindings use, so it never
     * sees a half-updated value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial flag that triggers attaching the listener; the model flag 0x1
                // alone binds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 55 is the variable id for viewModel. Any other id returns false, so the caller can tell
        // that this layout has no such variable.
        if (55 == variableId) {
            setViewModel((SignupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SignupViewModel ViewModel) {
        // The model is not observed, so its later changes never trigger a rebind; clicks read the
        // field at click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A setter that runs during this pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached once per full invalidation, not on every model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void onClick(int callbackId, android.view.View callbackArg_0) {
        // viewModel.onEmailClick()
        boolean viewModelJavaLangObjectNull = false;

        // Read once into a local so the null check and the call use the same instance.
        SignupViewModel viewModel = this.mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onEmailClick();
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x2 before
     * any bind pass runs.
     */
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
