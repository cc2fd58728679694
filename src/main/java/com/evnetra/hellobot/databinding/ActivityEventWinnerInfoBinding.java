/*
 * Holds typed references to the views of the event winner info layout and a slot for its
 * EventWinnerInfoViewModel. Tracking changes and pushing values is left to a subclass that
 * implements setViewModel. Every static inflate and bind method goes through DataBindingUtil with
 * R.layout.activity_event_winner_info; overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Callers obtain a binding from one of them, then hand it a
 * view model through setViewModel.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The view fields are final and assigned only by the constructor, so each keeps pointing at the
 * same view for the binding's lifetime.
 */
public abstract class ActivityEventWinnerInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.ImageButton btnEventBack;
    @NonNull
    public final com.evnetra.hellobot.utils.custom.ClearEditText etEmail;
    @NonNull
    public final com.evnetra.hellobot.utils.custom.ClearEditText etPhone;
    @NonNull
    public final android.widget.TextView eventTermsPolicy;
    @NonNull
    public final android.widget.CheckBox eventWinnerAgree;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputViewEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputViewPhone;
    @NonNull
    public final android.widget.LinearLayout linearLayout4;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final android.widget.TextView signinResetPassword;
    @NonNull
    public final android.widget.TextView tvEventTitle;
    // variables
    @Bindable
    protected com.evnetra.hellobot.event.viewmodel.EventWinnerInfoViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sets how many observable slots a
     * subclass may register. The view arguments are stored exactly as given.
     */
    protected ActivityEventWinnerInfoBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btnConfirm
        , android.widget.ImageButton btnEventBack
        , com.evnetra.hellobot.utils.custom.ClearEditText etEmail
        , com.evnetra.hellobot.utils.custom.ClearEditText etPhone
        , android.widget.TextView eventTermsPolicy
        , android.widget.CheckBox eventWinnerAgree
        , com.google.android.material.textfield.TextInputLayout inputViewEmail
        , com.google.android.material.textfield.TextInputLayout inputViewPhone
        , android.widget.LinearLayout linearLayout4
        , android.widget.RelativeLayout relativeLayout
        , android.widget.TextView signinResetPassword
        , android.widget.TextView tvEventTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnEventBack = btnEventBack;
        this.etEmail = etEmail;
        this.etPhone = etPhone;
        this.eventTermsPolicy = eventTermsPolicy;
        this.eventWinnerAgree = eventWinnerAgree;
        this.inputViewEmail = inputViewEmail;
        this.inputViewPhone = inputViewPhone;
        this.linearLayout4 = linearLayout4;
        this.relativeLayout = relativeLayout;
        this.signinResetPassword = signinResetPassword;
        this.tvEventTitle = tvEventTitle;
    }
    /**
     * Implemented by the concrete binding. This class never assigns mViewModel itself.
     */
    public abstract void setViewModel(@Nullable com.evnetra.hellobot.event.viewmodel.EventWinnerInfoViewModel ViewModel);
    /**
     * Returns null while no view model has been stored in mViewModel.
     */
    @Nullable
    public com.evnetra.hellobot.event.viewmodel.EventWinnerInfoViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityEventWinnerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: when it is true and root is not null, the
        // inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEventWinnerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (ActivityEventWinnerInfoBinding)androidx.databinding.DataBindingUtil.<ActivityEventWinnerInfoBinding>inflate(inflater, com.evnetra.hellobot.R.layout.activity_event_winner_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityEventWinnerInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityEventWinnerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the new view is not attached anywhere and gets no layout
        // params from a container.
        return (ActivityEventWinnerInfoBinding)androidx.databinding.DataBindingUtil.<ActivityEventWinnerInfoBinding>inflate(inflater, com.evnetra.hellobot.R.layout.activity_event_winner_info, null, false, bindingComponent);
    }
    public static ActivityEventWinnerInfoBinding bind(@NonNull android.view.View view) {
        // Wraps a view that is already inflated instead of creating a new one; the view is
        // expected to be the root of activity_event_winner_info.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventWinnerInfoBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The layout id passed here ties the lookup to this layout, and the result is cast to this
        // binding type.
        return (ActivityEventWinnerInfoBinding)bind(bindingComponent, view, com.evnetra.hellobot.R.layout.activity_event_winner_info);
    }
}
