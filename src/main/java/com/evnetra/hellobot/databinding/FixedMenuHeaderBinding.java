/*
 * Creates and binds the fixed menu header layout. Each static inflate and bind overload that takes
 * no component fills in the default DataBindingComponent, then delegates to DataBindingUtil, which
 * builds the concrete subclass for this layout. The result is cast back to this type. Callers then
 * pass a FixedMenuHeaderViewModel to setViewModel, and getViewModel returns the last model stored.
 */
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
import com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuHeaderViewModel;

/**
 * Base binding for R.layout.fixed_menu_header. It exposes no views; only the view model can be
 * set.
 */
public abstract class FixedMenuHeaderBinding extends ViewDataBinding {
    /**
     * Written only through the subclass's setViewModel. It is null until the first model is set.
     */
    @Bindable
    protected FixedMenuHeaderViewModel mViewModel;
    /**
     * localFieldCount sets how many observable slots the subclass tracks.
     */
    protected FixedMenuHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * An implementation must register the model for change tracking and request a rebind.
     */
    public abstract void setViewModel(@Nullable FixedMenuHeaderViewModel viewModel);
    /**
     * Returns the stored reference as is, so callers share the model instance with the binding.
     */
    @Nullable
    public FixedMenuHeaderViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * A non-null root supplies layout params to the inflated view even when attachToRoot is false.
     * With attachToRoot true, the view is also added to root.
     */
    @NonNull
    public static FixedMenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FixedMenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only because fixed_menu_header's generated binding class is this type.
        return (FixedMenuHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.fixed_menu_header, root, attachToRoot, component);
    }
    @NonNull
    public static FixedMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FixedMenuHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the XML root's layout params are not applied here.
        return (FixedMenuHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.fixed_menu_header, null, false, component);
    }
    /**
     * Uses the default component, like the inflate overloads that take none. A binding made here
     * and one made by inflate therefore share the same adapters.
     */
    public static FixedMenuHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated fixed_menu_header layout.
     */
    public static FixedMenuHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FixedMenuHeaderBinding)bind(component, view, R.layout.fixed_menu_header);
    }
}
