/*
 * Declares the data-binding base for a sign-in form with email and password inputs, their layouts,
 * an error text, a submit button and an included toolbar binding. The constructor stores the views
 * once. The view model lives in a protected nullable field that the subclass's setViewModel fills
 * and getViewModel reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.evnetra.hellobot.user.custom.PasswordEditText;
import com.evnetra.hellobot.utils.custom.ClearEditText;

import app.dormant.AuthFormViewModel;

/**
 * Abstract base class; the concrete subclass owns dirty tracking, so the view model must be set
 * through setViewModel for the form to refresh.
 */
public abstract class ActivityEmailSigninBinding extends ViewDataBinding {
    public final Button submitButton;
    public final LinearLayout container;
    public final TextInputLayout emailLayout;
    public final ClearEditText emailInput;
    public final PasswordEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final TextView errorText;
    @Nullable
    protected AuthFormViewModel mViewModel;
    /**
     * Binding of an included toolbar layout; its views belong to that nested binding, not to this
     * class.
     */
    public final ToolbarWithBackBinding toolbarBinding;

    /**
     * The two TextInputLayout arguments differ only by position, with emailLayout before
     * passwordLayout, so a subclass that swaps them still compiles.
     */
    protected ActivityEmailSigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton,
            LinearLayout container,
            TextInputLayout emailLayout,
            ClearEditText emailInput,
            PasswordEditText passwordInput,
            TextInputLayout passwordLayout,
            TextView errorText,
            ToolbarWithBackBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.container = container;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.errorText = errorText;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setViewModel(@Nullable AuthFormViewModel viewModel);

    /**
     * May return null, because the field is declared nullable and nothing in this class assigns
     * it.
     */
    public AuthFormViewModel getViewModel() {
        return mViewModel;
    }

}
