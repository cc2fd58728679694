/*
 * Holds typed references to the views of a chat row layout: a circular profile image, a shadow
 * container, a badge, the last message, its time and a name. It also keeps a bindable
 * ChatItemViewModel. The inflate and bind factories pass the layout id chatting_item_hellobot to
 * DataBindingUtil. Overloads without a component use the default one. setViewModel is left
 * abstract, and getViewModel returns whatever the implementation last stored in mViewModel.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ChattingItemHellobotBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivChatProfile;
  @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout profileShadowView;
  @NonNull
    public final android.widget.TextView tvChatBadge;
  @NonNull
    public final android.widget.TextView tvChatLast;
  @NonNull
    public final android.widget.TextView tvChatLastTime;
  @NonNull
    public final android.widget.TextView tvChatName;
  // variables
  @Bindable
    protected com.evnetra.hellobot.chat.viewmodel.ChatItemViewModel mViewModel;
  
  
  /**
   * Takes views that the subclass has already located and keeps them in final fields.
   * localFieldCount sets how many observable slots the base class tracks.
   */
  protected ChattingItemHellobotBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
    , de.hdodenhof.circleimageview.CircleImageView ivChatProfile, androidx.constraintlayout.widget.ConstraintLayout profileShadowView
    , android.widget.TextView tvChatBadge, android.widget.TextView tvChatLast, android.widget.TextView tvChatLastTime
    , android.widget.TextView tvChatName
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.ivChatProfile = ivChatProfile;
    this.profileShadowView = profileShadowView;
    this.tvChatBadge = tvChatBadge;
    this.tvChatLast = tvChatLast;
    this.tvChatLastTime = tvChatLastTime;
    this.tvChatName = tvChatName;
  }
  /**
   * An implementation must store the model and trigger a rebind. The getter only reads the stored
   * field.
   */
  public abstract void setViewModel(@Nullable com.evnetra.hellobot.chat.viewmodel.ChatItemViewModel ViewModel);
  @Nullable
  public com.evnetra.hellobot.chat.viewmodel.ChatItemViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static ChattingItemHellobotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
@NonNull
  public static ChattingItemHellobotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot false, root is used only for layout params, which suits rows that a list
    // adds to itself.
    return (ChattingItemHellobotBinding)androidx.databinding.DataBindingUtil.<ChattingItemHellobotBinding>inflate(inflater, com.evnetra.hellobot.R.layout.chatting_item_hellobot, root, attachToRoot, bindingComponent);
  }
@NonNull
  public static ChattingItemHellobotBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ChattingItemHellobotBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // A null parent and false give a view with no parent layout params.
    return (ChattingItemHellobotBinding)androidx.databinding.DataBindingUtil.<ChattingItemHellobotBinding>inflate(inflater, com.evnetra.hellobot.R.layout.chatting_item_hellobot, null, false, bindingComponent);
  }
  public static ChattingItemHellobotBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ChattingItemHellobotBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // Returns a binding for a view that is already inflated from this layout. The layout id lets
    // the base class choose the binding type.
    return (ChattingItemHellobotBinding)bind(bindingComponent, view, com.evnetra.hellobot.R.layout.chatting_item_hellobot);
  }
}
