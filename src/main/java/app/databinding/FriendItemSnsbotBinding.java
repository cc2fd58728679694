/*
 * Holds the views of one friend-list row for a chatbot together with the row's item, and creates
 * bindings by inflating the row layout through the data-binding runtime. The three-argument
 * inflate delegates to the four-argument one with a null component. setItem is left to a subclass,
 * while getItem returns whatever the item field holds.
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
import com.evnetra.hellobot.friends.model.ChatbotUiItem;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FriendItemSnsbotBinding extends ViewDataBinding {

  /**
   * Read by getItem; this class never writes it, so it stays null until a subclass assigns it.
   */
  protected ChatbotUiItem.FriendSnsbot mItem;

  public final ConstraintLayout mRootLayout;
  public final CircleImageView mProfileImage;
  public final ImageView mRingImage;
  public final ConstraintLayout mContainerLayout;
  public final ConstraintLayout mItemLayout;
  public final TextView mNameText;
  public final TextView mSubText;
  public final TextView mStatusText;

  protected FriendItemSnsbotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mRootLayout, CircleImageView mProfileImage, ImageView mRingImage,
      ConstraintLayout mContainerLayout, ConstraintLayout mItemLayout, TextView mNameText,
      TextView mSubText, TextView mStatusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRootLayout = mRootLayout;
    this.mProfileImage = mProfileImage;
    this.mRingImage = mRingImage;
    this.mContainerLayout = mContainerLayout;
    this.mItemLayout = mItemLayout;
    this.mNameText = mNameText;
    this.mSubText = mSubText;
    this.mStatusText = mStatusText;
  }

  @NonNull
  public static FriendItemSnsbotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is looked up, but no component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static FriendItemSnsbotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Passing the parent lets the inflater build layout params from it even when attachToParent is
    // false; with true the root is also added to that parent.
    return (FriendItemSnsbotBinding)ViewDataBinding.inflateInternal(inflater, R.layout.friend_item_snsbot, parent, attachToParent, bindingComponent);
  }

  public abstract void setItem(@Nullable ChatbotUiItem.FriendSnsbot item);

  /**
   * Returns the field as stored, which is null before any item is assigned or after a null item is
   * set.
   */
  public ChatbotUiItem.FriendSnsbot getItem() {
      return mItem;
  }
}
