/*
 * Binds a single signup button to a SignupViewModel. setVariable with id 55, or setViewModel,
 * stores the model, and a click on the button goes through ClickHandler to onClick, which calls
 * onSignUpClick on whatever model is stored at that moment. Setters and executeBindings share the
 * long dirty flag under the object lock. executeBindings reacts only to the full-rebind bit, and
 * uses it to attach the listener after construction or invalidateAll.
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
 * Binding for a single button. Bit 1 means the view model changed and bit 2 means a full rebind.
 * No LiveData is observed, so onFieldChange() always returns false.
 */
public class ButtonEmailSignupBindingImpl extends ButtonEmailSignupBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootFrame;
    private final View.OnClickListener buttonClickListener;
    private long mDirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, and that bit is the one that attaches the click
            // listener.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Any other id returns false, and an object that is not a SignupViewModel makes the cast
        // throw ClassCastException.
        if (55 == variableId) {
            setViewModel((SignupViewModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SignupViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Example: right after construction the flags are 2, this call makes them 3, and the
            // next pass attaches the listener. A later call gives 1, and that pass changes no
            // view.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock means a setter that runs during the pass sets
            // bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A view model change alone does nothing here, because onClick reads viewModel at click
        // time.
        if ((dirtyFlags & 2) != 0) {
            submitButton.setOnClickListener(buttonClickListener);
        }
    }

    @Override
    public final void onClick(int i, View v) {
        // Copying the field into a local means the null check and the call use the same model even
        // if setViewModel runs meanwhile.
        SignupViewModel viewModel = this.mViewModel;
        // A click made before a view model is set is ignored.
        if (viewModel != null) {
            viewModel.onSignUpClick();
        }
    }

    public ButtonEmailSignupBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // 2 view slots: index 0 is the root frame and index 1 is the button.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ButtonEmailSignupBindingImpl(DataBindingComponent bindingComponent, View view, Object[] _langs) {
        super(bindingComponent, view, 0, (Button) _langs[1]);
        // -1 leaves every bit set until invalidateAll() resets the flags to 2.
        mDirtyFlags = -1;

        submitButton.setTag(null);
        rootFrame = (FrameLayout) _langs[0];
        rootFrame.setTag(null);
        setRootTag(view);
        // Id 1 is unused by onClick, which treats every click the same way.
        buttonClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
