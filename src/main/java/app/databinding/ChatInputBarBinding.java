/*
 * Exposes the chat input bar's views (emoji, attach and send buttons, the text field and the
 * enclosing layout) as final fields fixed in the constructor. It pairs them with a
 * ChannelReviewViewModel that the subclass's setViewModel stores and getViewModel reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.matching.ui.ChannelReviewViewModel;

public abstract class ChatInputBarBinding extends ViewDataBinding {
  public final ImageButton emojiButton;

  public final ImageButton attachButton;

  public final ImageButton sendButton;

  public final EditText inputText;

  public final LinearLayout inputBar;

  protected ChannelReviewViewModel mViewModel;

  protected ChatInputBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton emojiButton, ImageButton attachButton, ImageButton sendButton,
      EditText inputText, LinearLayout inputBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiButton = emojiButton;
    this.attachButton = attachButton;
    this.sendButton = sendButton;
    this.inputText = inputText;
    this.inputBar = inputBar;
  }

  /**
   * getViewModel only returns mViewModel, so it reports null until an implementation of this
   * method assigns that field.
   */
  public abstract void setViewModel(ChannelReviewViewModel viewModel);

  public ChannelReviewViewModel getViewModel() {
      return mViewModel;
  }
}
