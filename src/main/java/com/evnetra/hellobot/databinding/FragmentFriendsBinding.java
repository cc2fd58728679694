/*
 * Holds typed references to the swipe-refresh container and friends RecyclerView of the friends
 * layout, plus the FriendsViewModel variable, and offers static factories that inflate or attach
 * that layout. Each inflate or bind overload that takes no DataBindingComponent fetches the
 * default component and delegates to its fuller overload. That overload goes through
 * DataBindingUtil or ViewDataBinding.bind with R.layout.fragment_friends. Subclasses implement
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
import com.evnetra.hellobot.friends.viewmodel.FriendsViewModel;
import com.evnetra.hellobot.utils.custom.LeafySwipeRefresh;

public abstract class FragmentFriendsBinding extends ViewDataBinding {

  /**
   * Read by getViewModel and written only by subclasses, through setViewModel.
   */
  @Bindable
  protected FriendsViewModel mViewModel;

  @NonNull
  public final LeafySwipeRefresh friendsRefresh;
  @NonNull
  public final RecyclerView listFriends;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; the two views
   * arrive already looked up and are stored as final fields.
   */
  protected FragmentFriendsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LeafySwipeRefresh friendsRefresh, RecyclerView listFriends) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendsRefresh = friendsRefresh;
    this.listFriends = listFriends;
  }

  @Nullable
  public FriendsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable FriendsViewModel viewModel);

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentFriendsBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must add
    // the root view to a parent itself.
    return DataBindingUtil.<FragmentFriendsBinding>inflate(inflater, R.layout.fragment_friends, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return FragmentFriendsBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FragmentFriendsBinding>inflate(inflater, R.layout.fragment_friends, root, attachToRoot, bindingComponent);
  }

  public static FragmentFriendsBinding bind(@NonNull View view) {
    return FragmentFriendsBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFriendsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Looks up the binding class for this layout id through the library and casts the result, so
    // the view must be the root of a fragment_friends layout.
    return (FragmentFriendsBinding)bind(bindingComponent, view, R.layout.fragment_friends);
  }
}
