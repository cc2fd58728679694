/*
 * Declares the data binding for the puzzle_item layout, which holds one image view and the
 * PuzzleItemViewModel bound to it. The static inflate and bind methods either create a new view
 * tree from that layout or attach to a view that already exists. Overloads that take no
 * DataBindingComponent use DataBindingUtil's default component. The concrete subclass supplies
 * setViewModel, which decides how a new view model reaches the views.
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
import android.widget.ImageView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.event.viewmodel.PuzzleItemViewModel;

public abstract class PuzzleItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView6;
    @Bindable
    protected PuzzleItemViewModel mViewModel;

    protected PuzzleItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView6
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView6 = imageView6;
    }
    public abstract void setViewModel(@Nullable PuzzleItemViewModel viewModel);

    @Nullable
    public PuzzleItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static PuzzleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PuzzleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout params.
        return DataBindingUtil.<PuzzleItemBinding>inflate(inflater, R.layout.puzzle_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PuzzleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PuzzleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view comes back detached and without parent-derived
        // layout params.
        return DataBindingUtil.<PuzzleItemBinding>inflate(inflater, R.layout.puzzle_item, null, false, bindingComponent);
    }
    public static PuzzleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PuzzleItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view is expected to be the root of a view tree inflated from puzzle_item, because
        // the result is cast to this binding type.
        return (PuzzleItemBinding)bind(bindingComponent, view, R.layout.puzzle_item);
    }
}
