/*
 * Holds typed references to the views of a chatbot content-report message row, along with the
 * handler item bound to them. Callers use the three-argument inflate, which forwards to the
 * four-argument one. That method has the data-binding runtime inflate the
 * message_item_chatbot_content_report layout and returns the result cast to this type. setItem is
 * abstract, so a concrete subclass decides how the item reaches the views, and getItem only reads
 * back the mItem field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.card.ContentReportHandler;

public abstract class ChatbotContentReportItemBinding extends ViewDataBinding {
  public final CircleImageView avatarImage;

  public final ImageView iconImage;

  public final TextView nameText;

  public final TextView messageText;

  public final TextView timeText;

  public final TextView countText;

  public final TextView reasonText;

  public final ConstraintLayout rootLayout;

  /**
   * This class never assigns it, so getItem returns null until a subclass stores the item here.
   */
  protected ContentReportHandler mItem;

  /**
   * Only keeps the view references; the super call records the root view and how many observable
   * local fields the subclass tracks.
   */
  protected ChatbotContentReportItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarImage, ImageView iconImage, TextView nameText,
      TextView messageText, TextView timeText, TextView countText, TextView reasonText,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.messageText = messageText;
    this.timeText = timeText;
    this.countText = countText;
    this.reasonText = reasonText;
    this.rootLayout = rootLayout;
  }

  /**
   * Left to the concrete binding, which is expected to push the handler's data into the views
   * listed above.
   */
  public abstract void setItem(@Nullable ContentReportHandler item);

  public ContentReportHandler getItem() {
      return mItem;
  }

  @NonNull
  public static ChatbotContentReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ChatbotContentReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding registered for this layout;
    // attachToRoot decides whether the inflated row is added to root or only sized against it.
    return (ChatbotContentReportItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.message_item_chatbot_content_report, root, attachToRoot, component);
  }
}
