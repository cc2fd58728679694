/*
 * Base binding for an input form that holds a confirm button, a clearable text field and two
 * labels, and keeps an EmailViewModel reference. The subclass implements setViewModel to store the
 * model in mViewModel and trigger a binding pass; getViewModel simply returns that field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dormant.EmailViewModel;
import com.evnetra.hellobot.utils.custom.ClearEditText;

/**
 * Base for a clear-edit screen: title, subtitle, input field and confirm button bound to
 * EmailViewModel.
 */
public abstract class ActivityRegisterNameBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ClearEditText inputText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the view model given to setViewModel; subclasses read it when binding and may see null.
   */
  protected EmailViewModel mViewModel;

  /**
   * The views arrive already cast, in the order button, input, subtitle, title. Swapping the two
   * TextView arguments would still compile but would bind the wrong labels.
   */
  protected ActivityRegisterNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, ClearEditText inputText, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.inputText = inputText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Implementations store the model and request a rebind.
   */
  public abstract void setViewModel(EmailViewModel viewModel);

  public EmailViewModel getViewModel() {
      return mViewModel;
  }
}
