/*
 * Holds typed references to the views of a chat message row, together with the
 * ChatRoomUIItem.ChatMessageItem it shows. A subclass fills in the views and implements
 * setChatMessageItem. The static inflate methods create an instance from the
 * chatting_item_hellobot layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chat.model.ui.ChatRoomUIItem;

public abstract class ChattingItemBinding extends ViewDataBinding {
  public final ImageView profileImage;

  public final ConstraintLayout leftBubble;

  public final ConstraintLayout rightBubble;

  public final TextView nameText;

  public final TextView messageText;

  public final TextView timeText;

  public final TextView unreadText;

  public final TextView dateText;

  /**
   * Stored by a subclass's setChatMessageItem; getChatMessageItem returns null until then.
   */
  protected ChatRoomUIItem.ChatMessageItem chatMessageItem;

  protected ChattingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView profileImage, ConstraintLayout leftBubble, ConstraintLayout rightBubble,
      TextView nameText, TextView messageText, TextView timeText, TextView unreadText,
      TextView dateText) {
    // The local field count sizes ViewDataBinding's change tracking; each view is kept in its
    // final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.leftBubble = leftBubble;
    this.rightBubble = rightBubble;
    this.nameText = nameText;
    this.messageText = messageText;
    this.timeText = timeText;
    this.unreadText = unreadText;
    this.dateText = dateText;
  }

  /**
   * Implemented per layout variant.
   */
  public abstract void setChatMessageItem(ChatRoomUIItem.ChatMessageItem chatMessageItem);

  public ChatRoomUIItem.ChatMessageItem getChatMessageItem() {
      return chatMessageItem;
  }

  /**
   * Passes a null binding component to the four-argument overload.
   */
  public static ChattingItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ChattingItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the row
    // itself.
    return ViewDataBinding.<ChattingItemBinding>inflateInternal(inflater, R.layout.chatting_item_hellobot, root, attachToRoot, component);
  }
}
