/*
 * Holds the views of the event puzzle layout as public final references, plus the bound view
 * model, and leaves all binding logic to a concrete subclass. The subclass resolves each view from
 * the inflated tree and passes it to the constructor together with its count of observed fields.
 * The constructor stores every reference once, so the references stay fixed for the binding's
 * lifetime. Callers reach views through these fields and supply data through setViewModel. That
 * method's implementation must store the model in mViewModel, or getViewModel keeps returning the
 * old value.
 */
package com.evnetra.hellobot.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the event puzzle screen: the puzzle and daily gift lists, the slot machine and the markers, bound to EventPuzzleViewModel.
 */
public abstract class ActivityEventPuzzleBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView bgDailyGift;

    @NonNull
    public final com.evnetra.hellobot.utils.custom.BackButton btnEventBack;

    @NonNull
    public final android.widget.Button button2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout3;

    @NonNull
    public final android.widget.ImageView eventIllust;

    @NonNull
    public final android.widget.ImageButton imageButton3;

    @NonNull
    public final android.widget.ImageButton imageButton4;

    @NonNull
    public final android.widget.ImageView imageView15;

    @NonNull
    public final android.widget.ImageView imageView25;

    @NonNull
    public final android.widget.ImageView imageView27;

    @NonNull
    public final android.widget.ImageView imageView28;

    @NonNull
    public final android.widget.ImageView imageView29;

    @NonNull
    public final android.widget.ImageView imageView8;

    @NonNull
    public final android.widget.ImageView ivGoal;

    @NonNull
    public final android.widget.ImageView ivMove;

    @NonNull
    public final android.widget.ImageView ivTitleGift;

    @NonNull
    public final android.widget.ImageView ivTitlePuzzle;

    @NonNull
    public final android.widget.LinearLayout linearLayout;

    @NonNull
    public final android.view.View negativeMargin;

    @NonNull
    public final android.widget.RelativeLayout relativeLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvDailyGift;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPuzzle;

    /**
     * A custom EventSlotMachine view. This class only stores the reference, so any control of the
     * machine happens outside this base binding.
     */
    @NonNull
    public final com.evnetra.hellobot.event.custom.EventSlotMachine slotMachine;

    @NonNull
    public final android.widget.TextView textView11;

    @NonNull
    public final android.widget.TextView textView32;

    @NonNull
    public final android.widget.TextView textView8;

    @NonNull
    public final android.widget.TextView textView9;

    @NonNull
    public final android.widget.TextView tvEventTitle;

    /**
     * Protected so that the subclass's setViewModel can write it. It stays null until a model is
     * set, and setting null clears it again.
     */
    @Bindable
    protected com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel mViewModel;

    protected ActivityEventPuzzleBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView bgDailyGift, com.evnetra.hellobot.utils.custom.BackButton btnEventBack, android.widget.Button button2, androidx.constraintlayout.widget.ConstraintLayout constraintLayout3, android.widget.ImageView eventIllust, android.widget.ImageButton imageButton3, android.widget.ImageButton imageButton4, android.widget.ImageView imageView15, android.widget.ImageView imageView25, android.widget.ImageView imageView27, android.widget.ImageView imageView28, android.widget.ImageView imageView29, android.widget.ImageView imageView8, android.widget.ImageView ivGoal, android.widget.ImageView ivMove, android.widget.ImageView ivTitleGift, android.widget.ImageView ivTitlePuzzle, android.widget.LinearLayout linearLayout, android.view.View negativeMargin, android.widget.RelativeLayout relativeLayout, androidx.recyclerview.widget.RecyclerView rvDailyGift, androidx.recyclerview.widget.RecyclerView rvPuzzle, com.evnetra.hellobot.event.custom.EventSlotMachine slotMachine, android.widget.TextView textView11, android.widget.TextView textView32, android.widget.TextView textView8, android.widget.TextView textView9, android.widget.TextView tvEventTitle) {
        super(bindingComponent, root, localFieldCount);
        this.bgDailyGift = bgDailyGift;
        this.btnEventBack = btnEventBack;
        this.button2 = button2;
        this.constraintLayout3 = constraintLayout3;
        this.eventIllust = eventIllust;
        this.imageButton3 = imageButton3;
        this.imageButton4 = imageButton4;
        this.imageView15 = imageView15;
        this.imageView25 = imageView25;
        this.imageView27 = imageView27;
        this.imageView28 = imageView28;
        this.imageView29 = imageView29;
        this.imageView8 = imageView8;
        this.ivGoal = ivGoal;
        this.ivMove = ivMove;
        this.ivTitleGift = ivTitleGift;
        this.ivTitlePuzzle = ivTitlePuzzle;
        this.linearLayout = linearLayout;
        this.negativeMargin = negativeMargin;
        this.relativeLayout = relativeLayout;
        this.rvDailyGift = rvDailyGift;
        this.rvPuzzle = rvPuzzle;
        this.slotMachine = slotMachine;
        this.textView11 = textView11;
        this.textView32 = textView32;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.tvEventTitle = tvEventTitle;
    }

    /**
     * Accepts null, which detaches the screen from any model. The implementation decides how the
     * bound views react to that.
     */
    public abstract void setViewModel(@Nullable com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel viewModel);

    /**
     * Returns the same instance last stored in mViewModel, or null before any model is set.
     */
    @Nullable
    public com.evnetra.hellobot.event.viewmodel.EventPuzzleViewModel getViewModel() {
        return mViewModel;
    }
}
