/*
 * Binds the message_item_chatbot_update layout: a button, a CircleImageView avatar, five TextViews
 * and the ConstraintLayout root, plus a bindable ActionViewModel set through the abstract
 * setUpdateModel. The inflate pair creates the tree via ViewDataBinding.inflateInternal under an
 * optional parent. The constructor hands the binding component, root and local field count to
 * ViewDataBinding before storing the eight views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.card.ActionViewModel;

public abstract class MessageItemChatbotUpdateBinding extends ViewDataBinding {
  @NonNull
  public final Button updateButton;

  /**
   * CircleImageView comes from the hdodenhof library and draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView updateAvatar;

  @NonNull
  public final TextView updateTitle;

  @NonNull
  public final TextView updateBody;

  @NonNull
  public final TextView updateTime;

  @NonNull
  public final TextView updateLabel;

  @NonNull
  public final TextView updateCount;

  @NonNull
  public final ConstraintLayout updateRoot;

  @Bindable
  protected ActionViewModel mUpdateModel;

  /**
   * Five TextView parameters sit in a row, so a subclass passing them out of order would still
   * compile but would bind the wrong views.
   */
  protected MessageItemChatbotUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button updateButton, CircleImageView updateAvatar, TextView updateTitle,
      TextView updateBody, TextView updateTime, TextView updateLabel, TextView updateCount,
      ConstraintLayout updateRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateButton = updateButton;
    this.updateAvatar = updateAvatar;
    this.updateTitle = updateTitle;
    this.updateBody = updateBody;
    this.updateTime = updateTime;
    this.updateLabel = updateLabel;
    this.updateCount = updateCount;
    this.updateRoot = updateRoot;
  }

  public abstract void setUpdateModel(@Nullable ActionViewModel updateModel);

  public ActionViewModel getUpdateModel() {
      return mUpdateModel;
  }

  @NonNull
  public static MessageItemChatbotUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up and not used; null goes on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MessageItemChatbotUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<MessageItemChatbotUpdateBinding>inflateInternal(inflater, R.layout.message_item_chatbot_update, root, attachToRoot, component);
  }
}
