/*
 * Binds a single signup button whose clicks go through ClickHandler to onClick, which calls
 * onFacebookClick on the SignupViewModel stored at click time. Setting the model, directly or
 * through setVariable with id 55, only stores it, sets a dirty bit and schedules a pass.
 * executeBindings takes and clears the flags under the object lock, and it touches a view only
 * when the full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import click.ClickHandler;
import app.dormant.SignupViewModel;

/**
 * Binds one signup button. Bit 0x1 is the view model and bit 0x2 is the full rebind. Only 0x2
 * affects views, because the view model is read only at click time.
 */
public class ButtonFacebookSignupBindingImpl extends ButtonFacebookSignupBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set, so the first pass installs the listener before invalidateAll narrows the
     * flags.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout container;
    @Nullable
    private final View.OnClickListener mCallback21;

    public ButtonFacebookSignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped, 0 for the root frame and 1 for the button, with no includes and no
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so bits set by a setter during the pass
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is set only on a full rebind. Changing the view model needs no view update,
        // because onClick reads the current field.
        if ((dirtyFlags & 0x2L) != 0) {
            this.signupButton.setOnClickListener(mCallback21);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass, and again after any setter or
            // invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 local fields), so there is never anything to
        // react to.
        return false;
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Reads the view model when the click happens. A click with none bound is ignored.
        final SignupViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onFacebookClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and leave the model unchanged, and a value of the wrong type
        // makes the cast throw ClassCastException.
        if (55 == variableId) {
            setViewModel((SignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignupViewModel ViewModel) {
        // Not registered as an observable. Only the field and bit 0x1 change, which triggers a
        // pass that updates nothing.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: the flags are 2 after construction and become 3 here, and the pass attaches
            // the listener. After that, a new model gives flags 1 and a pass that sets nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    private ButtonFacebookSignupBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Zero local fields. bindings[1] is the button and bindings[0] the root frame, which is
        // why mapBindings uses a count of 2.
        super(bindingComponent, root_, 0, (Button) bindings[1]);
        this.signupButton.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root_);
        // Built before invalidateAll below, because that call schedules the pass that attaches
        // this listener. onClick does not read the id 1.
        mCallback21 = new ClickHandler(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
