/*
 * Binds the share-link dialog layout to a ShareLinkViewModel and exposes its button, edit text,
 * image button and text view as fields. The static inflate and bind factories all go through
 * DataBindingUtil with R.layout.dialog_share_link, using the default binding component when none
 * is passed. Subclasses supply setViewModel, which stores the model in mViewModel for getViewModel
 * to return.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.event.viewmodel.ShareLinkViewModel;

public abstract class DialogShareLinkBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass's setViewModel stores a model; getViewModel then returns it.
     */
    @Bindable
    protected ShareLinkViewModel mViewModel;
    @NonNull
    public final Button button3;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageButton imageButton2;
    @NonNull
    public final TextView textView34;
    /**
     * The views arrive already resolved from the layout; localFieldCount is the number of
     * observable slots the subclass watches.
     */
    protected DialogShareLinkBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button button3, EditText editText, ImageButton imageButton2, TextView textView34) {
        super(bindingComponent, root, localFieldCount);
        this.button3 = button3;
        this.editText = editText;
        this.imageButton2 = imageButton2;
        this.textView34 = textView34;
    }
    public abstract void setViewModel(@Nullable ShareLinkViewModel viewModel);
    @Nullable
    public ShareLinkViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogShareLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, but with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShareLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on this layout producing a binding of this type.
        return (DialogShareLinkBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_share_link, root, attachToRoot, component);
    }
    @NonNull
    public static DialogShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogShareLinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The parent is null and attachToRoot is false, so the inflated root is left detached and
        // the caller must add getRoot() to a parent itself.
        return (DialogShareLinkBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_share_link, null, false, component);
    }
    public static DialogShareLinkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogShareLinkBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view that has already been inflated from this layout, not a new inflation.
        return (DialogShareLinkBinding)bind(component, view, R.layout.dialog_share_link);
    }
}
