/*
 * Abstract binding for the friend_item_adbot layout. It keeps final references to a
 * CircleImageView profile image, a LinearLayout and the profile shadow container, plus a bindable
 * FriendsAdbotViewModel that a concrete subclass stores through setViewModel. Its static inflate
 * and bind overloads pass DataBindingUtil's default component when none is given. Every overload
 * ends in a call that names R.layout.friend_item_adbot.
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
import android.widget.LinearLayout;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.viewmodel.FriendsAdbotViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FriendItemAdbotBinding extends ViewDataBinding {

    @NonNull
    public final CircleImageView ivProfile;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ConstraintLayout profileShadowView;
    /**
     * Null until setViewModel is called; getViewModel returns it as is.
     */
    @Bindable
    protected FriendsAdbotViewModel mViewModel;

    /**
     * The subclass passes in views already located in the inflated layout; _localFieldCount tells
     * ViewDataBinding how many observables it will track.
     */
    protected FriendItemAdbotBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CircleImageView ivProfile, LinearLayout linearLayout, ConstraintLayout profileShadowView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProfile = ivProfile;
        this.linearLayout = linearLayout;
        this.profileShadowView = profileShadowView;
    }

    public abstract void setViewModel(@Nullable FriendsAdbotViewModel viewModel);

    @Nullable
    public FriendsAdbotViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FriendItemAdbotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FriendItemAdbotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        return (FriendItemAdbotBinding) DataBindingUtil.<FriendItemAdbotBinding>inflate(inflater, R.layout.friend_item_adbot, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FriendItemAdbotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FriendItemAdbotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
        return (FriendItemAdbotBinding) DataBindingUtil.<FriendItemAdbotBinding>inflate(inflater, R.layout.friend_item_adbot, null, false, _bindingComponent);
    }

    public static FriendItemAdbotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from friend_item_adbot; the layout id goes along so the view can be
     * matched to this binding type.
     */
    public static FriendItemAdbotBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
        return (FriendItemAdbotBinding)bind(_bindingComponent, view, R.layout.friend_item_adbot);
    }
}
