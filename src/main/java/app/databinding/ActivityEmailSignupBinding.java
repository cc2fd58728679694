/*
 * Declares the view fields and model slot for a signup form binding. A concrete subclass resolves
 * the views, passes them to the constructor and implements setModel, while getModel only returns
 * what was last stored. The two nested fields, toolbar and policyAgreeView, are bindings rather
 * than views, so their own state is handled through them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dormant.LoginFormModel;
import com.evnetra.hellobot.user.custom.PasswordEditText;
import com.evnetra.hellobot.utils.custom.ClearEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for activity_email_signup: email and password inputs, the policy checkboxes and the next button, bound to LoginFormModel.
 */
public abstract class ActivityEmailSignupBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button nextButton;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final ClearEditText emailEditText;

    @NonNull
    public final PasswordEditText passwordEditText;

    @NonNull
    public final TextInputLayout passwordInputLayout;

    @NonNull
    public final ToolbarWithBackBinding toolbar;

    @NonNull
    public final PolicyAgreeViewBinding policyAgreeView;

    @NonNull
    public final LinearLayout viewNext;

    /**
     * Protected so the concrete setModel can store it; it stays null until a model is set.
     */
    @Bindable
    protected LoginFormModel model;

    /**
     * Each view argument is stored once in a final field; bindingComponent, root and
     * localFieldCount go unchanged to ViewDataBinding.
     */
    protected ActivityEmailSignupBinding(Object bindingComponent, View root, int localFieldCount, Button nextButton, TextInputLayout emailInputLayout, ClearEditText emailEditText, PasswordEditText passwordEditText, TextInputLayout passwordInputLayout, ToolbarWithBackBinding toolbar, PolicyAgreeViewBinding policyAgreeView, LinearLayout viewNext) {
        super(bindingComponent, root, localFieldCount);
        this.nextButton = nextButton;
        this.emailInputLayout = emailInputLayout;
        this.emailEditText = emailEditText;
        this.passwordEditText = passwordEditText;
        this.passwordInputLayout = passwordInputLayout;
        this.toolbar = toolbar;
        this.policyAgreeView = policyAgreeView;
        this.viewNext = viewNext;
    }

    /**
     * Abstract, so the concrete binding decides how a new model, or null, reaches the views.
     */
    public abstract void setModel(@Nullable LoginFormModel model);

    @Nullable
    public LoginFormModel getModel() {
        return model;
    }
}
