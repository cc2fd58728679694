/*
 * Declares the views and the view-model slot of the binding for the SNS bot profile dialog layout,
 * plus static factories that inflate or bind that layout. Overloads without a component fill in
 * DataBindingUtil's default component and delegate, so every inflate path ends in
 * DataBindingUtil.inflate with R.layout.dialog_profile_snsbot and every bind path ends in
 * ViewDataBinding.bind with that layout id. A subclass supplies setViewModel, and getViewModel
 * returns whatever is held in mViewModel.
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
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friend_profile.viewmodel.ProfileSnsbotViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DialogProfileSnsbotBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraint;
    @NonNull
    public final ImageView curvedBackground;
    @NonNull
    public final CircleImageView ivProfile;
    @NonNull
    public final CircleImageView ivSnsType;
    @NonNull
    public final ImageView profileCover;
    @NonNull
    public final View profileNegativeMargin;
    @NonNull
    public final ConstraintLayout profileView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @Bindable
    protected ProfileSnsbotViewModel mViewModel;

    /**
     * Views arrive already located and cast by the subclass; _localFieldCount is how many
     * observables the subclass can register.
     */
    protected DialogProfileSnsbotBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraint
        , ImageView curvedBackground
        , CircleImageView ivProfile
        , CircleImageView ivSnsType
        , ImageView profileCover
        , View profileNegativeMargin
        , ConstraintLayout profileView
        , ScrollView scrollView
        , TextView textView13
        , TextView textView14
        , TextView textView15
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraint = constraint;
        this.curvedBackground = curvedBackground;
        this.ivProfile = ivProfile;
        this.ivSnsType = ivSnsType;
        this.profileCover = profileCover;
        this.profileNegativeMargin = profileNegativeMargin;
        this.profileView = profileView;
        this.scrollView = scrollView;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
    }
    /**
     * Abstract here; getViewModel returns only what the implementation stores in mViewModel.
     */
    public abstract void setViewModel (@Nullable ProfileSnsbotViewModel viewModel);
    @Nullable
    public ProfileSnsbotViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogProfileSnsbotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogProfileSnsbotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil chooses the binding class from the layout id, so the cast holds only
        // when that class extends this type.
        return (DialogProfileSnsbotBinding)DataBindingUtil.<DialogProfileSnsbotBinding>inflate(inflater, R.layout.dialog_profile_snsbot, root, attachToRoot, component);
    }
    @NonNull
    public static DialogProfileSnsbotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogProfileSnsbotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // view hierarchy itself.
        return (DialogProfileSnsbotBinding)DataBindingUtil.<DialogProfileSnsbotBinding>inflate(inflater, R.layout.dialog_profile_snsbot, null, false, component);
    }
    public static DialogProfileSnsbotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogProfileSnsbotBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // view must be the root of a dialog_profile_snsbot layout, since the layout id passed here
        // tells bind which binding class to create.
        return (DialogProfileSnsbotBinding)bind(component, view, R.layout.dialog_profile_snsbot);
    }
}
