/*
 * Holds the fixed menu input's views: a menu button, a title, a keyboard button, the handle card
 * and handle layouts, the menu RecyclerView, the skill sheet inside a CoordinatorLayout, and the
 * input bar. A subclass finds the views and passes them to the constructor, which stores each one
 * once in a final public field. The optional viewModel field is left for subclasses to set and
 * read, because this class has no setter or getter for it.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for input_fragment_fixed_menu: the fixed menu input with its handle, menu list and input bar.
 */
public abstract class FixedMenuInputBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageButton menuButton;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.ImageButton keyboardButton;

    @NonNull
    public final androidx.cardview.widget.CardView cvHandle;

    @NonNull
    public final android.widget.ImageButton imageButton6;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView menuList;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout skillSheet;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewClosingHandle;

    @NonNull
    public final android.view.View viewExpended;

    @NonNull
    public final android.view.View viewGradient;

    @NonNull
    public final android.widget.LinearLayout viewHandle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout viewInputBar;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout viewSkills;

    /**
     * Nullable and starts as null, since nothing in this class assigns it.
     */
    @androidx.annotation.Nullable
    protected com.evnetra.hellobot.chatroom.viewmodel.ChatFixedMenuInputViewModel viewModel;

    /**
     * The views must arrive in exactly this parameter order. Several of them share a type, so a
     * swapped pair still compiles but binds the wrong view to a field. localFieldCount goes to
     * ViewDataBinding as the number of observed fields.
     */
    protected FixedMenuInputBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageButton menuButton, android.widget.TextView titleText, android.widget.ImageButton keyboardButton, androidx.cardview.widget.CardView cvHandle, android.widget.ImageButton imageButton6, androidx.recyclerview.widget.RecyclerView menuList, androidx.constraintlayout.widget.ConstraintLayout skillSheet, androidx.constraintlayout.widget.ConstraintLayout viewClosingHandle, android.view.View viewExpended, android.view.View viewGradient, android.widget.LinearLayout viewHandle, androidx.constraintlayout.widget.ConstraintLayout viewInputBar, androidx.coordinatorlayout.widget.CoordinatorLayout viewSkills) {
        super(bindingComponent, root, localFieldCount);
        this.menuButton = menuButton;
        this.titleText = titleText;
        this.keyboardButton = keyboardButton;
        this.cvHandle = cvHandle;
        this.imageButton6 = imageButton6;
        this.menuList = menuList;
        this.skillSheet = skillSheet;
        this.viewClosingHandle = viewClosingHandle;
        this.viewExpended = viewExpended;
        this.viewGradient = viewGradient;
        this.viewHandle = viewHandle;
        this.viewInputBar = viewInputBar;
        this.viewSkills = viewSkills;
    }
}
