/*
 * Declares the typed binding for the friend_item_hellobot layout. It holds the three views callers
 * can reach directly and the current FriendsHellobotViewModel, and it offers static inflate and
 * bind factories. Each factory delegates to DataBindingUtil with the layout id and casts the
 * result. As a result, the concrete subclass created for the layout does the view mapping and
 * implements setViewModel.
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
import com.evnetra.hellobot.friends.viewmodel.FriendsHellobotViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FriendItemHellobotBinding extends ViewDataBinding {


    /**
     * The subclass's setViewModel writes this field; getViewModel returns it unchanged, which is
     * null until a model is set.
     */
    @Bindable
    protected FriendsHellobotViewModel mViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass tracks. The three views
     * arrive already mapped and are stored in the final public fields below.
     */
    protected FriendItemHellobotBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        CircleImageView ivProfile, LinearLayout linearLayout,
                                        ConstraintLayout profileShadowView) {
        super(bindingComponent, root, localFieldCount);
        this.ivProfile = ivProfile;
        this.linearLayout = linearLayout;
        this.profileShadowView = profileShadowView;
    }

    @NonNull
    public final CircleImageView ivProfile;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ConstraintLayout profileShadowView;

    public abstract void setViewModel(@Nullable FriendsHellobotViewModel viewModel);

    @Nullable
    public FriendsHellobotViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FriendItemHellobotBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses whatever default component is set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FriendItemHellobotBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only if the layout id maps to a subclass of this type. With attachToRoot
        // true, the inflated root is added to root.
        return (FriendItemHellobotBinding) DataBindingUtil
                .inflate(inflater, R.layout.friend_item_hellobot, root, attachToRoot, component);
    }

    @NonNull
    public static FriendItemHellobotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FriendItemHellobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The layout is inflated with no parent and is not attached, so the caller must add the
        // returned root view itself.
        return (FriendItemHellobotBinding) DataBindingUtil
                .inflate(inflater, R.layout.friend_item_hellobot, null, false, component);
    }

    public static FriendItemHellobotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FriendItemHellobotBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of a friend_item_hellobot layout for the cast to succeed.
        return (FriendItemHellobotBinding) bind(component, view, R.layout.friend_item_hellobot);
    }

}
