/*
 * Declares the data-binding base for a form with a back button, a submit button and three input
 * fields, each with its own text input layout, inside a constraint layout. It has no bound
 * variables, and the constructor only forwards the binding arguments to ViewDataBinding and stores
 * the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.evnetra.hellobot.utils.custom.BackButton;
import com.evnetra.hellobot.utils.custom.ClearEditText;

/**
 * Base binding for the signup form. Email, password and confirm each pair an input with its
 * layout, and there are no bound variables.
 */
public abstract class ActivityEditPasswordBinding extends ViewDataBinding {
  @NonNull
  public final BackButton backButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ClearEditText emailInput;

  @NonNull
  public final ClearEditText passwordInput;

  @NonNull
  public final ClearEditText confirmInput;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final ConstraintLayout formLayout;

  /**
   * Layouts and inputs are not paired in the parameter list: the order is emailLayout,
   * passwordLayout, emailInput, passwordInput, confirmInput, confirmLayout. Same-typed arguments
   * passed in another order still compile, so a subclass must follow this exact order.
   */
  protected ActivityEditPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackButton backButton, Button submitButton, TextInputLayout emailLayout,
      TextInputLayout passwordLayout, ClearEditText emailInput, ClearEditText passwordInput,
      ClearEditText confirmInput, TextInputLayout confirmLayout, ConstraintLayout formLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.confirmLayout = confirmLayout;
    this.formLayout = formLayout;
  }
}
