/*
 * Declares the data-binding base for a layout with a toolbar include, an image, two text views and
 * a recycler view inside a constraint layout. The constructor stores the views once, a subclass
 * implements setHandler, and getHandler reads back the protected mHandler field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.card.ChatImageViewModel;

/**
 * This is the base for the matching-again layout. It holds the view references and the handler
 * variable that subclasses bind.
 */
public abstract class ActivityCaptureBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout container;

    // variables
    protected ChatImageViewModel mHandler;
    @NonNull
    public final TextView titleText;
    /**
     * Declared as the binding of an included toolbar layout, so its views are reached through that
     * binding.
     */
    @NonNull
    public final ToolbarWithBackBinding contentState;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Value ctor. It initializes this Binding with a Component and root View, and sets the number
     * of observed fields.
     *
     * @param bindingComponent The Component from which to get {@code DataBindingComponent} objects. If
     *                         the {@code Component} is not needed, bindingComponent can be {@code null}.
     * @param root             The root {@code View} for the Binding.
     * @param localFieldCount  The count of observed fields that this Binding is binding to.
     */
    protected ActivityCaptureBinding(@Nullable Object bindingComponent, @NonNull View root,
                                       int localFieldCount, @NonNull RecyclerView recyclerView, @NonNull ImageView imageView,
                                       @NonNull ConstraintLayout container, @NonNull TextView titleText,
                                       @NonNull TextView subtitleText, @NonNull ToolbarWithBackBinding contentState) {
        // Sets up the base binding with its observed-field count. The subclass must pass the same
        // number of fields it later registers.
        super(bindingComponent, root, localFieldCount);
        // Parameters arrive in the order recyclerView, imageView, container, titleText,
        // subtitleText, contentState. Because titleText and subtitleText share a type, a subclass
        // that swaps them still compiles but shows text in the wrong view.
        this.container = container;
        this.titleText = titleText;
        this.contentState = contentState;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
    }

    /**
     * Subclasses store the handler and request a rebind.
     */
    public abstract void setHandler(@Nullable ChatImageViewModel handler);

    /**
     * Returns null until a subclass assigns mHandler.
     */
    public ChatImageViewModel getHandler() {
        return mHandler;
    }
}
