/*
 * Declares the views and the view-model slot for the password-reset screen. A generated subclass
 * supplies the views through the constructor and implements setViewModel, which fills mViewModel.
 * The email input, its text layout, the button and the included toolbar binding are exposed as
 * final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dormant.EditTextViewModel;
import com.evnetra.hellobot.utils.custom.ClearEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for activity_password_reset: an email input with its layout, a button and the back toolbar, bound to EditTextViewModel.
 */
public abstract class ResetPasswordBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button button;

    @NonNull
    public final ClearEditText editText;

    @NonNull
    public final TextInputLayout inputLayout;

    /**
     * A nested binding for the included toolbar layout rather than a plain view.
     */
    @NonNull
    public final ToolbarWithBackBinding toolbar;

    @Bindable
    protected EditTextViewModel mViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass tracks, passed on to
     * ViewDataBinding.
     */
    protected ResetPasswordBinding(Object bindingComponent, View root, int localFieldCount, Button button, ClearEditText editText, TextInputLayout inputLayout, ToolbarWithBackBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.editText = editText;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the subclass, which stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable EditTextViewModel viewModel);

    @Nullable
    public EditTextViewModel getViewModel() {
        return mViewModel;
    }
}
