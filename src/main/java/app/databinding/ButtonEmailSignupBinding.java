/*
 * Abstract data binding for the email sign-up button layout, exposing its submit button and a
 * SignupViewModel slot that a subclass fills through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.dormant.SignupViewModel;

public abstract class ButtonEmailSignupBinding extends ViewDataBinding {
  public final Button submitButton;

  protected SignupViewModel mViewModel;

  protected ButtonEmailSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(SignupViewModel viewModel);

  /**
   * Returns null until a view model has been stored in mViewModel.
   */
  public SignupViewModel getViewModel() {
      return mViewModel;
  }

  public static ButtonEmailSignupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ButtonEmailSignupBinding inflate(LayoutInflater inflater, Object component) {
    // The root is inflated detached from any parent, so the caller must attach getRoot() to the
    // view hierarchy.
    return ViewDataBinding.<ButtonEmailSignupBinding>inflateInternal(inflater, R.layout.button_email_signup, null, false, component);
  }
}
