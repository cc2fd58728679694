/*
 * Abstract data-binding class for the friend_header layout. It holds final references to the
 * layout's views and a bindable FriendsHeaderViewModel. Its static factories either inflate the
 * layout or attach to a view that is already inflated, both through DataBindingUtil. A concrete
 * subclass must supply setViewModel, which stores the view model and schedules a view refresh;
 * this class only reads the value back. Each overload without a DataBindingComponent passes
 * DataBindingUtil's default component on, so every path ends in a call that names
 * R.layout.friend_header.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.viewmodel.FriendsHeaderViewModel;

public abstract class FriendHeaderBinding extends ViewDataBinding {

    @NonNull
    public final ImageView btnEnterEvent;
    @NonNull
    public final ConstraintLayout enterEventView;
    @NonNull
    public final TextView friendsCount;
    @NonNull
    public final ImageButton friendsNoticeClose;
    @NonNull
    public final TextView friendsNoticeTitle;
    @NonNull
    public final CardView friendsNoticeView;
    @NonNull
    public final ImageView imageView16;
    @NonNull
    public final TextView recommendTitle;
    @NonNull
    public final RecyclerView rvSkillBanner;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView10;
    /**
     * Written only by the subclass's setViewModel and returned as is by getViewModel; it stays
     * null until a view model is set.
     */
    @Bindable
    protected FriendsHeaderViewModel mViewModel;

    protected FriendHeaderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView btnEnterEvent, ConstraintLayout enterEventView, TextView friendsCount
        , ImageButton friendsNoticeClose, TextView friendsNoticeTitle, CardView friendsNoticeView
        , ImageView imageView16, TextView recommendTitle, RecyclerView rvSkillBanner
        , TextView textView, TextView textView10) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnEnterEvent = btnEnterEvent;
        this.enterEventView = enterEventView;
        this.friendsCount = friendsCount;
        this.friendsNoticeClose = friendsNoticeClose;
        this.friendsNoticeTitle = friendsNoticeTitle;
        this.friendsNoticeView = friendsNoticeView;
        this.imageView16 = imageView16;
        this.recommendTitle = recommendTitle;
        this.rvSkillBanner = rvSkillBanner;
        this.textView = textView;
        this.textView10 = textView10;
    }

    /**
     * Implementations must store the value in mViewModel and refresh the bound views; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable FriendsHeaderViewModel viewModel);

    @Nullable
    public FriendsHeaderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FriendHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FriendHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        return (FriendHeaderBinding) DataBindingUtil.<FriendHeaderBinding>inflate(inflater, R.layout.friend_header, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FriendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FriendHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
        return (FriendHeaderBinding) DataBindingUtil.<FriendHeaderBinding>inflate(inflater, R.layout.friend_header, null, false, _bindingComponent);
    }

    /**
     * For a view that was already inflated from friend_header; the layout id goes along so the
     * view can be matched to this binding type.
     */
    public static FriendHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FriendHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
        return (FriendHeaderBinding)bind(_bindingComponent, view, R.layout.friend_header);
    }
}
