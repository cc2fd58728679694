/*
 * Binds a single button whose clicks go through ClickHandler to onClick, which calls onLineClick
 * on the SignupViewModel stored at that moment. setVariable with id 55 and setViewModel store the
 * model, set bit 0x1 and schedule a pass. invalidateAll sets bit 0x2, the only bit executeBindings
 * acts on, and executeBindings uses it to attach the listener. All flag reads and writes share the
 * object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dormant.SignupViewModel;
import click.ClickHandler;

/**
 * Binding for a single close button. Bit 1 is the model, bit 2 a full rebind.
 */
public class ButtonLineSignupBindingImpl extends ButtonLineSignupBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout root;
    private final View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;

    public ButtonLineSignupBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Two slots: bindings[0] is the root frame and bindings[1] is the button passed to the
        // superclass.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared in one locked step, so bits set while the pass runs survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener calls into whatever model is current at click time, so a model change alone
        // never needs to rebind it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        boolean viewModelJavaLangObjectNull = false;
        SignupViewModel viewModel = this.mViewModel;


        // A click before any model is set, or after the model is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onLineClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Other ids return false, and an object that is not a SignupViewModel makes the cast throw
        // ClassCastException.
        if (55 == variableId) {
            setViewModel((SignupViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SignupViewModel ViewModel) {
        // The model is not registered for changes; onFieldChange always returns false.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    private ButtonLineSignupBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (Button) bindings[1]);
        this.mDirtyFlags = -1L;
        this.button.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(_root);
        // Created before invalidateAll so that the first pass has a listener to attach.
        this.clickListener = new ClickHandler(this, 1);
        // Narrows the all-set flags to 0x2. A setViewModel before the first pass adds 0x1, giving
        // 0x3 for that pass.
        invalidateAll();
    }

}
