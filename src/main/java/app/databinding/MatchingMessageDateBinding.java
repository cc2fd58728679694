/*
 * Binding for a date label in the matching message list. It exposes dateView and a protected
 * LabelViewModel field. A subclass implements the abstract setItem, and no getter is declared for
 * the field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.matching.ui.LabelViewModel;

public abstract class MatchingMessageDateBinding extends ViewDataBinding {
  public final TextView dateView;

  protected LabelViewModel mViewModel;

  protected MatchingMessageDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
  }

  /**
   * The value is set under the name setItem, while the backing field is named mViewModel.
   */
  public abstract void setItem(LabelViewModel item);

  public static MatchingMessageDateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null binding component instead of the default one.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static MatchingMessageDateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (MatchingMessageDateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.matching_message_date, root, attachToRoot, bindingComponent);
  }
}
