/*
 * Binding for a chatbot image message: a CardView with an image, a circular avatar and three text
 * views. The only bindable value is a ButtonItemViewModel, which a subclass stores in mMessage
 * through setMessage and getMessage returns. The three-argument inflate passes a null component to
 * the overload that inflates message_item_chatbot_image.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.card.ButtonItemViewModel;

public abstract class MessageItemChatbotImageBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ImageView imageView;

  /**
   * A circular avatar from the CircleImageView library, which extends ImageView.
   */
  public final CircleImageView avatarView;

  public final TextView textView;

  /**
   * The three text views are exposed in order as textView, secondTextView and thirdTextView. This
   * class sets no text on them itself.
   */
  public final TextView secondTextView;

  public final TextView thirdTextView;

  /**
   * Null until a subclass assigns it through setMessage.
   */
  protected ButtonItemViewModel mMessage;

  protected MessageItemChatbotImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView imageView, CircleImageView avatarView,
      TextView textView, TextView secondTextView, TextView thirdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.avatarView = avatarView;
    this.textView = textView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  public abstract void setMessage(ButtonItemViewModel message);

  public ButtonItemViewModel getMessage() {
      return mMessage;
  }

  public static MessageItemChatbotImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static MessageItemChatbotImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (MessageItemChatbotImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.message_item_chatbot_image, root, attachToRoot, bindingComponent);
  }
}
