/*
 * Declares the public side of the puzzle-detail dialog binding: final references to its eight
 * views, the bindable view model, and static factories that inflate or bind the
 * dialog_puzzle_detail layout through DataBindingUtil. The view model is stored here but written
 * only by the subclass's setViewModel. The factories return whatever binding DataBindingUtil
 * produces for that layout id, cast to this type.
 */
package com.evnetra.hellobot.databinding;

import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public abstract class DialogPuzzleDetailBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button button3;
    @NonNull
    public final android.widget.ImageButton imageButton2;
    @NonNull
    public final android.widget.ImageView imageView17;
    @NonNull
    public final android.widget.ImageView imageView18;
    @NonNull
    public final android.widget.ImageView imageView19;
    @NonNull
    public final android.view.View puzzleNegativeMargin;
    @NonNull
    public final android.widget.TextView textView21;
    @NonNull
    public final android.widget.TextView textView22;
    /**
     * Written by DialogPuzzleDetailBindingImpl.setViewModel, which also registers for its changes;
     * getViewModel returns it and gives null until it is set.
     */
    @Bindable
    protected com.evnetra.hellobot.event.viewmodel.PuzzleDetailViewModel mViewModel;

    /**
     * localFieldCount sizes the base class's table of observable registrations; the view arguments
     * come from the subclass's bindings array and are stored unchanged.
     */
    protected DialogPuzzleDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button button3
        , android.widget.ImageButton imageButton2
        , android.widget.ImageView imageView17
        , android.widget.ImageView imageView18
        , android.widget.ImageView imageView19
        , android.view.View puzzleNegativeMargin
        , android.widget.TextView textView21
        , android.widget.TextView textView22
    ) {
        super(bindingComponent, root, localFieldCount);
        this.button3 = button3;
        this.imageButton2 = imageButton2;
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.imageView19 = imageView19;
        this.puzzleNegativeMargin = puzzleNegativeMargin;
        this.textView21 = textView21;
        this.textView22 = textView22;
    }
    public abstract void setViewModel(@Nullable com.evnetra.hellobot.event.viewmodel.PuzzleDetailViewModel ViewModel);
    @Nullable
    public com.evnetra.hellobot.event.viewmodel.PuzzleDetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component. With attachToRoot false, the root only supplies layout
     * parameters and the caller attaches the view.
     */
    @NonNull
    public static DialogPuzzleDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPuzzleDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<DialogPuzzleDetailBinding>inflate(inflater, com.evnetra.hellobot.R.layout.dialog_puzzle_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent and without attaching, so the caller must add the returned root
     * view itself.
     */
    @NonNull
    public static DialogPuzzleDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogPuzzleDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return androidx.databinding.DataBindingUtil.<DialogPuzzleDetailBinding>inflate(inflater, com.evnetra.hellobot.R.layout.dialog_puzzle_detail, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from dialog_puzzle_detail; the cast assumes the layout id maps
     * to this binding type.
     */
    public static DialogPuzzleDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogPuzzleDetailBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        return (DialogPuzzleDetailBinding)bind(bindingComponent, view, com.evnetra.hellobot.R.layout.dialog_puzzle_detail);
    }
}
