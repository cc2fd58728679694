/*
 * Holds the profile image, avatar, name, message and time views of a typing message row, plus the
 * ActionViewModel item they show. A subclass implements setItem. The static inflate methods create
 * an instance from the message_item_typing layout, optionally attached to a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.card.ActionViewModel;

import com.evnetra.hellobot.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TypingMessageItemBinding extends ViewDataBinding {
  public final ImageView profileImage;

  public final CircleImageView avatarImage;

  public final TextView nameText;

  public final TextView messageText;

  public final TextView timeText;

  /**
   * Set by a subclass's setItem; getItem returns null before then.
   */
  protected ActionViewModel item;

  protected TypingMessageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView profileImage, CircleImageView avatarImage, TextView nameText, TextView messageText,
      TextView timeText) {
    // The local field count sizes ViewDataBinding's change tracking; each view is kept in its
    // final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  public abstract void setItem(ActionViewModel item);

  public ActionViewModel getItem() {
      return item;
  }

  /**
   * Passes a null binding component to the four-argument overload.
   */
  public static TypingMessageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static TypingMessageItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view.
    return ViewDataBinding.<TypingMessageItemBinding>inflateInternal(inflater, R.layout.message_item_typing, root, attachToRoot, component);
  }
}
