/*
 * Binds a one-button layout to a SignupViewModel and forwards the button's click to it. The
 * constructor maps the root and the button, and invalidateAll then queues a first pass that
 * attaches the only click listener. Later setViewModel calls store the model and set bit 0, which
 * executeBindings ignores. The model is read only when a click arrives, so it can be swapped at
 * any time without rebinding.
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
 * Binding for the signup button. Bit 0 is the view model and bit 1 is the initial bind; onFieldChange ignores
 * every change because nothing is observed.
 */
public class KakaoSignupButtonBindingImpl extends KakaoSignupButtonBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mRoot;
    private final android.view.View.OnClickListener mCallback;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public KakaoSignupButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the button at 1, both found by their binding tags because
        // sViewsWithIds is null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, KakaoSignupButtonBindingImpl.sIncludes, KakaoSignupButtonBindingImpl.sViewsWithIds));
    }

    private KakaoSignupButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] array) {
        // No observable fields, so 0 local fields are passed.
        super(bindingComponent, root, 0, (Button) array[1]);
        // The -1 is replaced by 2 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1L;
        this.signupButton.setTag((Object) null);
        (this.mRoot = (FrameLayout) array[0]).setTag((Object) null);
        setRootTag(root);
        // Source id 1. onClick ignores the id because this is its only source.
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Attaches the listener only on the initial bind. Changing the view model alone (bit 0)
        // rebinds nothing, because onClick reads the current view model when the click happens.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.signupButton.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are assigned rather than ORed, so a pending bit 0 is dropped, which
            // executeBindings would ignore anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(SignupViewModel viewModel) {
        // The model is not registered with updateRegistration, so changes inside it never reach
        // this binding.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 55 matches the id accepted by setVariable, and this call notifies outer bindings that
        // observe this variable.
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int n, Object viewModel) {
        boolean b = true;
        // A non-SignupViewModel value makes the cast throw ClassCastException. Any other id
        // returns false, reporting the variable as not handled.
        if (55 == n) {
            this.setViewModel((SignupViewModel) viewModel);
            return b;
        }
        b = false;
        return b;
    }

    @Override
    public final void onClick(int n, View view) {
        // The model is read at click time. A click with no model set does nothing.
        final SignupViewModel viewModel = this.mViewModel;
        boolean b = viewModel != null;
        if (b) {
            viewModel.onKakaoClick();
        }
    }

}
