/*
 * Holds typed references to the views of a gift chat input layout, together with the
 * ChatGiftListViewModel they display. A subclass passes the concrete views to the constructor and
 * implements setViewModel; getViewModel returns whatever was last stored in viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.gift.ChatGiftListViewModel;

import com.evnetra.hellobot.chat_input.custom.CircleIndicator;

public abstract class ChatGiftInputBinding extends ViewDataBinding {
  public final ImageButton sendButton;

  public final ImageButton micButton;

  public final LinearLayout toolbarLayout;

  public final ConstraintLayout inputLayout;

  public final EditText messageInput;

  public final CircleIndicator pageIndicator;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final RecyclerView messageList;

  public final TextView titleText;

  public final TextView hintText;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  /**
   * Protected so that a subclass's setViewModel can store the model; it stays null until a model
   * is stored.
   */
  protected ChatGiftListViewModel viewModel;

  protected ChatGiftInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton sendButton, ImageButton micButton, LinearLayout toolbarLayout,
      ConstraintLayout inputLayout, EditText messageInput, CircleIndicator pageIndicator,
      ImageView leftIcon, ImageView rightIcon, RecyclerView messageList, TextView titleText,
      TextView hintText, ConstraintLayout topLayout, ConstraintLayout bottomLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields this layout can watch;
    // each view is then kept in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.micButton = micButton;
    this.toolbarLayout = toolbarLayout;
    this.inputLayout = inputLayout;
    this.messageInput = messageInput;
    this.pageIndicator = pageIndicator;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.messageList = messageList;
    this.titleText = titleText;
    this.hintText = hintText;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Each concrete layout variant implements this and decides how the model reaches the views.
   */
  public abstract void setViewModel(ChatGiftListViewModel viewModel);

  /**
   * Returns null until a subclass has stored a model.
   */
  public ChatGiftListViewModel getViewModel() {
      return viewModel;
  }
}
