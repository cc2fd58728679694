/*
 * Binds the matching_message_other_without_profile layout to a message TextView and a time
 * TextView, with a bindable CardViewModel set through the abstract setMessageModel. The inflate
 * pair builds the tree through ViewDataBinding.inflateInternal under an optional parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.matching.ui.CardViewModel;

public abstract class MatchingMessageOtherBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @Bindable
  protected CardViewModel mMessageModel;

  protected MatchingMessageOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, TextView messageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.messageTime = messageTime;
  }

  /**
   * Implemented by the concrete binding; getMessageModel returns the field, which is null until
   * assigned.
   */
  public abstract void setMessageModel(@Nullable CardViewModel messageModel);

  public CardViewModel getMessageModel() {
      return mMessageModel;
  }

  @NonNull
  public static MatchingMessageOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but discarded; null is passed as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MatchingMessageOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is matching_message_other_without_profile, not a name derived from the
    // class name.
    return ViewDataBinding.<MatchingMessageOtherBinding>inflateInternal(inflater, R.layout.matching_message_other_without_profile, root, attachToRoot, component);
  }
}
