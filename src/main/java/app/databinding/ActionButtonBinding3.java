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
 * Binding for the signup button. Bit 0 is the view model and bit 1 is the initial bind; U ignores
 * every change because nothing is observed.
 */
public class ActionButtonBinding3 extends KakaoSignupButtonBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mRoot;
    private final android.view.View.OnClickListener mCallback;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActionButtonBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.T(bindingComponent, root, 2, ActionButtonBinding3.sIncludes, ActionButtonBinding3.sViewsWithIds));
    }

    private ActionButtonBinding3(DataBindingComponent bindingComponent, View root, Object[] array) {
        // No observable fields, so 0 local fields are passed.
        super(bindingComponent, root, 0, (Button) array[1]);
        this.mDirtyFlags = -1L;
        this.signupButton.setTag((Object) null);
        (this.mRoot = (FrameLayout) array[0]).setTag((Object) null);
        f0(root);
        this.mCallback = new ClickHandler(this, 1);
        Q();
    }

    @Override
    protected boolean U(int n, Object o, int n2) {
        return false;
    }

    @Override
    protected void C() {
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
    public boolean O() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void Q() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        Y();
    }

    @Override
    public void setViewModel(SignupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        i(55);
        super.Y();
    }

    @Override
    public boolean g0(int n, Object viewModel) {
        boolean b = true;
        if (55 == n) {
            this.setViewModel((SignupViewModel) viewModel);
            return b;
        }
        b = false;
        return b;
    }

    @Override
    public final void onClick(int n, View view) {
        final SignupViewModel viewModel = this.viewModel;
        boolean b = viewModel != null;
        if (b) {
            viewModel.onSignupButtonClick();
        }
    }

}
