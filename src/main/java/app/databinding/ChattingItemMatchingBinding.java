/*
 * Holds the six views of the chatting_item_matching layout and a MatchingChatMessageItem for a
 * subclass to bind, with inflate helpers that return the layout typed as this class. The views are
 * a left and a right avatar plus body, time, name and status text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chat.model.ui.ChatRoomUIItem;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ChattingItemMatchingBinding extends ViewDataBinding {
  
  public final CircleImageView messageAvatar;
  
  public final CircleImageView messageAvatarRight;
  
  public final TextView messageBody;
  
  public final TextView messageTime;
  
  public final TextView nameTextView;
  
  public final TextView statusTextView;
  
  protected ChatRoomUIItem.MatchingChatMessageItem mItem;
  
  /**
   * Subclasses must pass the views in this exact order. Swapping two TextView arguments would
   * compile but wire the wrong views.
   */
  protected ChattingItemMatchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView messageAvatar, CircleImageView messageAvatarRight, TextView messageBody,
      TextView messageTime, TextView nameTextView, TextView statusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageAvatar = messageAvatar;
    this.messageAvatarRight = messageAvatarRight;
    this.messageBody = messageBody;
    this.messageTime = messageTime;
    this.nameTextView = nameTextView;
    this.statusTextView = statusTextView;
  }
  
  public abstract void setItem(ChatRoomUIItem.MatchingChatMessageItem item);

  /**
   * Returns the item last stored in mItem, or null before one has been stored.
   */
  public ChatRoomUIItem.MatchingChatMessageItem getItem() {
      return mItem;
  }
  
  /**
   * Passes a null component to the four-argument overload.
   */
  public static ChattingItemMatchingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  /**
   * With attachToRoot true the inflated view is added to root. With a null root nothing is
   * attached.
   */
  public static ChattingItemMatchingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ChattingItemMatchingBinding>inflateInternal(inflater, R.layout.chatting_item_matching, root, attachToRoot, component);
  }
}
