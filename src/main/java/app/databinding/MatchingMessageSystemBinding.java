/*
 * Binds the matching_message_system layout, a single TextView, to a SystemMessageViewModel. The
 * static inflate methods create the view through ViewDataBinding.inflateInternal, and the
 * constructor keeps the text view. setMessageItem is left abstract for a subclass, and
 * getMessageItem reads the model back from the protected field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.matching.ui.SystemMessageViewModel;

public abstract class MatchingMessageSystemBinding extends ViewDataBinding {
  public final TextView messageText;

  protected SystemMessageViewModel messageItem;

  protected MatchingMessageSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  public static MatchingMessageSystemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The return value is unused; the overload below is called with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static MatchingMessageSystemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.matching_message_system, root, attachToRoot, component);
  }

  public abstract void setMessageItem(SystemMessageViewModel messageItem);

  public SystemMessageViewModel getMessageItem() {
      return messageItem;
  }
}
