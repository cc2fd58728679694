/*
 * Gives typed access to the views of a matching review dialog: send button, emoji input, message
 * field, two avatars, close image and title. The dialog content is tied to a
 * MatchingReviewViewModel. Unlike the row bindings, inflate takes no parent. The one-argument form
 * passes the default component on to the two-argument form, which inflates dialog_matching_review
 * unattached. No setter or getter for the view model appears in this class, so mViewModel is only
 * reachable through subclasses and the package.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.custom.ChatEmojiInputView;
import com.evnetra.hellobot.matching.viewmodel.MatchingReviewViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MatchingReviewDialogBinding extends ViewDataBinding {
  public final Button sendButton;

  /**
   * Emoji picker input, kept separate from the plain messageInput text field.
   */
  public final ChatEmojiInputView emojiInput;

  public final EditText messageInput;

  public final CircleImageView avatarImage;

  public final ImageView closeImage;

  public final CircleImageView partnerAvatar;

  public final TextView titleText;

  public final ConstraintLayout rootLayout;

  /**
   * Neither set nor read in this class; a subclass is expected to hold and bind the view model
   * through it.
   */
  protected MatchingReviewViewModel mViewModel;

  /**
   * Stores the eight view references; the super call records the root view and the count of
   * observed local fields.
   */
  protected MatchingReviewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button sendButton, ChatEmojiInputView emojiInput, EditText messageInput,
      CircleImageView avatarImage, ImageView closeImage, CircleImageView partnerAvatar,
      TextView titleText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.emojiInput = emojiInput;
    this.messageInput = messageInput;
    this.avatarImage = avatarImage;
    this.closeImage = closeImage;
    this.partnerAvatar = partnerAvatar;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static MatchingReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component so binding adapters that need it receive it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MatchingReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with a null parent and attach set to false, so nothing is attached; the caller
    // places the returned root view itself, and the cast relies on the runtime building this
    // layout's binding.
    return (MatchingReviewDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_matching_review, null, false, component);
  }
}
