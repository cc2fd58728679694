/*
 * Binds a single signup button so that clicks go through ClickHandler to onClick, which calls
 * onTwitterClick on the SignupViewModel held at click time. setVariable with id 55 and
 * setViewModel store the model, set bit 1 and schedule a pass. invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the object lock and attaches the listener only
 * when that bit is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import click.ClickHandler;
import app.dormant.SignupViewModel;

/**
 * Binds the signup button layout; its only job is to attach a click handler that forwards to the
 * view model.
 */
public class ButtonTwitterSignupBindingImpl extends ButtonTwitterSignupBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.FrameLayout mRoot;
    // listeners
    private final android.view.View.OnClickListener mClickListener;

    @Override
    public void setViewModel(SignupViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // A new view model does not rebind anything, because onClick reads the field at click
            // time.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public ButtonTwitterSignupBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the root frame and index 1 is the button handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ButtonTwitterSignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.signupButton.setTag(null);
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickHandler(this, 1);
        // The flag field is declared at the end of the class, but its initializer still runs
        // before this constructor body. The flags are therefore all set here, and invalidateAll
        // then narrows them to 2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only bit executeBindings checks, so only a full invalidate
                // re-attaches the listener.
                mDirtyFlags = 2L;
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
        // Returns false only after a pass has cleared the flags and no setter has run since.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            // Other ids return false, and an object of another type makes the cast throw
            // ClassCastException.
            setViewModel((SignupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has only a default case, so every field id falls through to false.
        switch (localFieldId) {
            default:
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps bits set by a setter during the pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 2) != 0) {

            // Example: the flags are 2 after construction. A setViewModel before the pass makes
            // them 3, and the listener is attached. A later setViewModel gives 1, and nothing is
            // attached.
            this.signupButton.setOnClickListener(mClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SignupViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // A click with no view model set does nothing.
            viewModel.onTwitterClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
