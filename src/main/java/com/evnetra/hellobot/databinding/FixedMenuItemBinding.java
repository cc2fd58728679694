/*
 * Creates and binds the fixed menu item layout and holds its eleven views. Each static inflate and
 * bind overload that takes no component supplies the default DataBindingComponent, then delegates
 * to DataBindingUtil, which builds this layout's concrete subclass. That subclass resolves the
 * views and passes them to the constructor, which stores each reference once. After creation, a
 * caller sets a FixedMenuItemViewModel through setViewModel and may read it back with getViewModel
 * or reach views through the public fields.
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
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friend_profile.viewmodel.FixedMenuItemViewModel;

/**
 * Base binding for R.layout.fixed_menu_item. It exposes eleven views by id, plus the
 * FixedMenuItemViewModel that the implementation binds.
 */
public abstract class FixedMenuItemBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel. It is null before the first set and after the model
     * is set to null.
     */
    @Bindable
    protected FixedMenuItemViewModel mViewModel;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final ImageView imageView12;
    @NonNull
    public final ImageView imageView13;
    @NonNull
    public final ImageView imageView14;
    @NonNull
    public final ImageView imageView9;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final TextView textView17;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView20;
    /**
     * Views arrive already resolved from the inflated tree. Parameter order must match the
     * implementation's call: several parameters share a type, so a swap would still compile.
     */
    protected FixedMenuItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout2, ImageView imageView10, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView9, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout2 = constraintLayout2;
        this.imageView10 = imageView10;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView9 = imageView9;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
    }
    /**
     * An implementation must register the model for change tracking and request a rebind, not just
     * store it.
     */
    public abstract void setViewModel(@Nullable FixedMenuItemViewModel viewModel);
    /**
     * Returns the stored instance itself, so changes made through it reach the same model the
     * binding observes.
     */
    @Nullable
    public FixedMenuItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FixedMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FixedMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds only because fixed_menu_item's generated binding class is this type.
        return (FixedMenuItemBinding)DataBindingUtil.inflate(inflater, R.layout.fixed_menu_item, root, attachToRoot, component);
    }
    /**
     * Same as the component overload, with the default component filled in and no parent.
     */
    @NonNull
    public static FixedMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FixedMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates unattached, so the XML root's layout params are not applied until the caller
        // adds the view.
        return (FixedMenuItemBinding)DataBindingUtil.inflate(inflater, R.layout.fixed_menu_item, null, false, component);
    }
    /**
     * The view must come from fixed_menu_item, because the other overload's cast relies on that
     * layout's binding class.
     */
    public static FixedMenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated fixed_menu_item layout.
     */
    public static FixedMenuItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (FixedMenuItemBinding)bind(component, view, R.layout.fixed_menu_item);
    }
}
