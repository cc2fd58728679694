/*
 * Abstract binding for a form screen that holds a button, a ClearEditText, its TextInputLayout and
 * an included toolbar binding. Subclasses decide how setViewModel stores and applies an
 * EditTextViewModel, and getViewModel returns whatever mViewModel holds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dormant.EditTextViewModel;
import com.google.android.material.textfield.TextInputLayout;
import com.evnetra.hellobot.utils.custom.ClearEditText;

public abstract class FormFieldsBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ClearEditText editText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ToolbarWithBackBinding toolbar;

  /**
   * Null until a subclass assigns it; getViewModel returns it unchanged.
   */
  protected EditTextViewModel mViewModel;

  protected FormFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ClearEditText editText, TextInputLayout inputLayout,
      ToolbarWithBackBinding toolbar) {
    // The base is initialised with the root and observable slot count before the view references
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable EditTextViewModel viewModel);

  public EditTextViewModel getViewModel() {
      return mViewModel;
  }
}
