/*
 * Binding for the line-signup button layout. It exposes the Button and a SignupViewModel slot that
 * a subclass fills through setViewModel. Inflation never takes a parent, so the view is created
 * detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dormant.SignupViewModel;

import com.evnetra.hellobot.R;

public abstract class ButtonLineSignupBinding extends ViewDataBinding {
  public final Button button;

  protected SignupViewModel mViewModel;

  protected ButtonLineSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setViewModel(SignupViewModel viewModel);

  public SignupViewModel getViewModel() {
      return mViewModel;
  }

  public static ButtonLineSignupBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with a null binding component rather than the default one.
    return inflate(inflater, null);
  }

  public static ButtonLineSignupBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Root is null and attachToRoot is false, so the caller must add the returned root view to a
    // container itself.
    return (ButtonLineSignupBinding)ViewDataBinding.inflateInternal(inflater, R.layout.button_line_signup, null, false, bindingComponent);
  }
}
