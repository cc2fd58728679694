/*
 * Binds the gift message layout's single text view to a GiftMessageViewModel held in mMessage. A
 * subclass implements setMessage and stores the value there; getMessage returns it. The inflate
 * overloads create the binding from R.layout.matching_message_gift, optionally attached to a
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.matching.ui.GiftMessageViewModel;

import com.evnetra.hellobot.R;

public abstract class MatchingMessageGiftBinding extends ViewDataBinding {
  public final TextView messageText;

  /**
   * Null until setMessage is called, so getMessage can return null on a fresh binding.
   */
  protected GiftMessageViewModel mMessage;

  protected MatchingMessageGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  public abstract void setMessage(GiftMessageViewModel message);

  public GiftMessageViewModel getMessage() {
      return mMessage;
  }

  public static MatchingMessageGiftBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the overload below.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static MatchingMessageGiftBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the view to root at once; false lets a caller such as a list adapter
    // attach it later.
    return (MatchingMessageGiftBinding)ViewDataBinding.inflateInternal(inflater, R.layout.matching_message_gift, root, attachToRoot, component);
  }
}
