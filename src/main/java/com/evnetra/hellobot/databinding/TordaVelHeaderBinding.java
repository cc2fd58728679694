package com.evnetra.hellobot.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friend_profile.viewmodel.TordaVelHeaderViewModel;

/**
 * Base binding for R.layout.fixed_menu_header. It exposes no views; only the view model can be
 * set.
 */
public abstract class TordaVelHeaderBinding extends ViewDataBinding {
    @Bindable
    protected TordaVelHeaderViewModel mViewModel;
    /**
     * localFieldCount sets how many observable slots the subclass tracks.
     */
    protected TordaVelHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * An implementation must register the model for change tracking and request a rebind.
     */
    public abstract void setViewModel(@Nullable TordaVelHeaderViewModel viewModel);
    @Nullable
    public TordaVelHeaderViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static TordaVelHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TordaVelHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only because fixed_menu_header's generated binding class is this type.
        return (TordaVelHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.fixed_menu_header, root, attachToRoot, component);
    }
    @NonNull
    public static TordaVelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TordaVelHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the XML root's layout params are not applied here.
        return (TordaVelHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.fixed_menu_header, null, false, component);
    }
    public static TordaVelHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated fixed_menu_header layout.
     */
    public static TordaVelHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (TordaVelHeaderBinding)bind(component, view, R.layout.fixed_menu_header);
    }
}
