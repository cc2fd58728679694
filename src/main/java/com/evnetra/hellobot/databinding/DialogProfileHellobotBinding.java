/*
 * Declares the views and view model of the hellobot profile dialog's binding, along with the
 * static factories that produce it. The eleven view fields are filled once by the constructor from
 * views passed in, and as final fields they never change afterwards. The inflate overloads inflate
 * R.layout.dialog_profile_hellobot through DataBindingUtil, and the bind overloads attach to an
 * existing view. The overloads without a DataBindingComponent pass the default component along.
 * Setting the view model is left to a subclass through setViewModel.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friend_profile.viewmodel.ProfileHellobotViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DialogProfileHellobotBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraint;
    @NonNull
    public final ImageView curvedBackground;
    @NonNull
    public final CircleImageView ivProfile;
    @NonNull
    public final NestedScrollView nestedScroll;
    @NonNull
    public final ImageView profileCover;
    @NonNull
    public final View profileNegativeMargin;
    @NonNull
    public final ConstraintLayout profileView;
    @NonNull
    public final RecyclerView rvMenu;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @Bindable
    protected ProfileHellobotViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
     * register. Each view argument is stored unchanged in the matching final field.
     */
    protected DialogProfileHellobotBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                           ConstraintLayout constraint, ImageView curvedBackground, CircleImageView ivProfile,
                                           NestedScrollView nestedScroll, ImageView profileCover, View profileNegativeMargin,
                                           ConstraintLayout profileView, RecyclerView rvMenu, TextView textView13,
                                           TextView textView14, TextView textView15) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraint = constraint;
        this.curvedBackground = curvedBackground;
        this.ivProfile = ivProfile;
        this.nestedScroll = nestedScroll;
        this.profileCover = profileCover;
        this.profileNegativeMargin = profileNegativeMargin;
        this.profileView = profileView;
        this.rvMenu = rvMenu;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
    }

    /**
     * Abstract, so each concrete binding decides how a new view model reaches its views.
     */
    public abstract void setViewModel(@Nullable ProfileHellobotViewModel viewModel);

    @Nullable
    public ProfileHellobotViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogProfileHellobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root view is attached to root only when attachToRoot is true; root may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProfileHellobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogProfileHellobotBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_profile_hellobot, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogProfileHellobotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogProfileHellobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, leaving the caller to add the root view
        // somewhere.
        return (DialogProfileHellobotBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_profile_hellobot, null, false, bindingComponent);
    }

    public static DialogProfileHellobotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogProfileHellobotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds a binding over a view tree already inflated from dialog_profile_hellobot and
        // casts it to this type.
        return (DialogProfileHellobotBinding) bind(bindingComponent, view, R.layout.dialog_profile_hellobot);
    }
}
