/*
 * Declares the two views of the title dialog layout and its ChatViewModel slot, and inflates that
 * layout into a binding.
 */
package app.databinding.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import chat.ChatViewModel;
import res.LayoutRes;

public abstract class DialogTitleBinding extends ViewDataBinding {
  public final EditText editField;

  public final TextView titleText;

  protected ChatViewModel mViewModel;

  /**
   * The implementation passes slot 1 as editField and slot 2 as titleText, in this order.
   */
  protected DialogTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editField, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editField = editField;
    this.titleText = titleText;
  }

  public static DialogTitleBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with a null binding component, and root and attachToRoot go straight to the
    // inflater.
    DataBindingUtil.getDefaultComponent();
    return inflateWithComponent(inflater, root, attachToRoot, null);
  }

  public static DialogTitleBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return (DialogTitleBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.dialog_title, root, attachToRoot, _bindingComponent);
  }

  public abstract void setViewModel(ChatViewModel viewModel);
}
