/*
 * Declares the views of the input dialog layout and a ChatViewModel slot, and inflates that layout
 * into a binding whose setViewModel a subclass implements.
 */
package app.databinding.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.ChatViewModel;
import res.LayoutRes;

public abstract class DialogInputBinding extends ViewDataBinding {
  public final TextView actionText;

  public final CheckBox agreeCheckBox;

  public final TextView captionText;

  public final TextView counterText;

  public final View dividerView;

  public final TextView errorText;

  public final TextView helperText;

  public final TextView hintText;

  public final EditText inputField;

  public final EditText secondInputField;

  public final ConstraintLayout contentLayout;

  /**
   * Written by the subclass's setViewModel. It is null until then.
   */
  protected ChatViewModel mViewModel;

  public final View rootView;

  public final View separatorView;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Views arrive in layout order, not declaration order. Many of them are TextView or EditText, so
   * a subclass that swaps two arguments of the same type still compiles but binds the wrong view.
   */
  protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, TextView titleText, TextView subtitleText, TextView hintText,
      TextView captionText, View dividerView, EditText inputField, TextView counterText,
      View separatorView, EditText secondInputField, TextView errorText, TextView helperText,
      CheckBox agreeCheckBox, ConstraintLayout contentLayout, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.captionText = captionText;
    this.dividerView = dividerView;
    this.inputField = inputField;
    this.counterText = counterText;
    this.separatorView = separatorView;
    this.secondInputField = secondInputField;
    this.errorText = errorText;
    this.helperText = helperText;
    this.agreeCheckBox = agreeCheckBox;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
  }

  /**
   * root and attachToRoot pass through unchanged. When attachToRoot is true the inflated view is
   * added to root; otherwise root only supplies layout params.
   */
  public static DialogInputBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflateWithComponent(inflater, root, attachToRoot, null);
  }

  public static DialogInputBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogInputBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.dialog_input, root, attachToRoot, _bindingComponent);
  }

  /**
   * The implementation also reaches this from setVariable when the variable id is BR.viewModel.
   */
  public abstract void setViewModel(ChatViewModel viewModel);
}
