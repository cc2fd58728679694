/*
 * Declares the binding for the friend_item_sns layout. It exposes the four child views a caller
 * may touch directly and holds the bindable FriendsSnsbotViewModel, while a subclass must supply
 * setViewModel. The static inflate and bind helpers pass the layout id to DataBindingUtil or
 * ViewDataBinding.bind and cast the result to this type, so they work only for views of that
 * layout.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.viewmodel.FriendsSnsbotViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FriendItemSnsBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatbotName;

  @NonNull
  public final CircleImageView chatbotSnsType;

  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ConstraintLayout profileShadowView;

  /**
   * Starts null; getViewModel returns whatever the subclass's setViewModel last stored.
   */
  @Bindable
  protected FriendsSnsbotViewModel mViewModel;

  /**
   * Receives the views the subclass already found, and passes _localFieldCount to ViewDataBinding,
   * which sizes its table of observed fields by it.
   */
  protected FriendItemSnsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView chatbotName, CircleImageView chatbotSnsType, CircleImageView ivProfile,
      ConstraintLayout profileShadowView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatbotName = chatbotName;
    this.chatbotSnsType = chatbotSnsType;
    this.ivProfile = ivProfile;
    this.profileShadowView = profileShadowView;
  }

  public abstract void setViewModel(@Nullable FriendsSnsbotViewModel viewModel);

  @Nullable
  public FriendsSnsbotViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FriendItemSnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default component from DataBindingUtil, which is null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendItemSnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FriendItemSnsBinding) DataBindingUtil.inflate(inflater, R.layout.friend_item_sns, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FriendItemSnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendItemSnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attach false, the root comes back detached, and the caller must add
    // it to a hierarchy itself.
    return (FriendItemSnsBinding) DataBindingUtil.inflate(inflater, R.layout.friend_item_sns, null, false, bindingComponent);
  }

  public static FriendItemSnsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FriendItemSnsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that is already inflated instead of inflating a new one; the view must be the
    // root of a friend_item_sns layout.
    return (FriendItemSnsBinding)bind(bindingComponent, view, R.layout.friend_item_sns);
  }
}
