/*
 * Declares the data-binding base for a form layout with a submit button, a clearable input, two
 * text views and an included toolbar binding. A subclass implements setViewModel, and getViewModel
 * reads back the protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.utils.custom.ClearEditText;

import app.dormant.NameViewModel;

/**
 * Binding for the email input screen. The toolbar is a nested binding, so its own views are
 * reached through toolbar and not through this class.
 */
public abstract class ActivityEditNameBinding extends ViewDataBinding {
  public final Button submitButton;

  public final ClearEditText emailInput;

  public final TextView errorText;

  public final ToolbarWithBackBinding toolbar;

  public final TextView titleText;

  /**
   * Null until a subclass stores a view model in it.
   */
  protected NameViewModel mViewModel;

  /**
   * The parameter order must match the order the subclass passes, because several parameters share
   * the TextView type.
   */
  protected ActivityEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ClearEditText emailInput, TextView errorText,
      ToolbarWithBackBinding toolbar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.errorText = errorText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  /**
   * getViewModel reflects a call here only if the subclass writes the argument into mViewModel.
   */
  public abstract void setViewModel(NameViewModel viewModel);

  public NameViewModel getViewModel() {
      return mViewModel;
  }
}
