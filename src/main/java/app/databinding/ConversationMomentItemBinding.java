/*
 * Holds the views of a conversation moment item (a card, a profile image, a badge image and a
 * content text) and the item they show, which a concrete subclass binds through setItem. The
 * static inflate methods build the binding from the conversation_moment_item layout through the
 * data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.model.ConversationMomentUiItem;

public abstract class ConversationMomentItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView contentText;

  /**
   * Item stored by the subclass's setItem; getItem returns it, and it is null by default.
   */
  protected ConversationMomentUiItem.ConversationMomentItem mItem;

  protected ConversationMomentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView profileImage, ImageView badgeImage,
      TextView contentText) {
    // The generated subclass supplies each view after mapping the layout; this base only stores
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.profileImage = profileImage;
    this.badgeImage = badgeImage;
    this.contentText = contentText;
  }

  public abstract void setItem(@Nullable ConversationMomentUiItem.ConversationMomentItem item);

  public ConversationMomentUiItem.ConversationMomentItem getItem() {
      return mItem;
  }

  @NonNull
  public static ConversationMomentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _container, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, _container, attachToRoot, null);
  }

  @NonNull
  public static ConversationMomentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup _container, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root is added to _container. With a null _container the root
    // gets no layout parameters from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.conversation_moment_item, _container, attachToRoot, component);
  }
}
