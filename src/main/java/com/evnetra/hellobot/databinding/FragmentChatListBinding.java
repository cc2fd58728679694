/*
 * Holds typed references to the swipe-refresh container and chat RecyclerView of the chat list
 * layout, plus the ChatListViewModel variable, and offers static factories that inflate or attach
 * that layout. Each inflate or bind overload that takes no DataBindingComponent fetches the
 * default component and delegates to its fuller overload. That overload goes through
 * DataBindingUtil or ViewDataBinding.bind with R.layout.fragment_chat_list. Subclasses implement
 * setViewModel and pass in the views they have found.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chat.viewmodel.ChatListViewModel;
import com.evnetra.hellobot.utils.custom.LeafySwipeRefresh;

public abstract class FragmentChatListBinding extends ViewDataBinding {

  /**
   * Read by getViewModel and written only by subclasses, through setViewModel.
   */
  @Bindable
  protected ChatListViewModel mViewModel;

  @NonNull
  public final LeafySwipeRefresh chatRefresh;
  @NonNull
  public final RecyclerView listChat;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the two views
   * arrive already looked up and are stored as final fields.
   */
  protected FragmentChatListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LeafySwipeRefresh chatRefresh, RecyclerView listChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatRefresh = chatRefresh;
    this.listChat = listChat;
  }

  @Nullable
  public ChatListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ChatListViewModel viewModel);

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentChatListBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must add
    // the root view to a parent itself.
    return DataBindingUtil.<FragmentChatListBinding>inflate(inflater, R.layout.fragment_chat_list, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return FragmentChatListBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentChatListBinding>inflate(inflater, R.layout.fragment_chat_list, root, attachToRoot, bindingComponent);
  }

  public static FragmentChatListBinding bind(@NonNull View view) {
    return FragmentChatListBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentChatListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding class for this layout id through the library and casts the result, so
    // the view must be the root of a fragment_chat_list layout.
    return (FragmentChatListBinding)bind(bindingComponent, view, R.layout.fragment_chat_list);
  }
}
