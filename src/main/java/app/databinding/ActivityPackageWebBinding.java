/*
 * Holds the views of the payback screen, which the constructor assigns once to public final
 * fields, and a PurchaseClickHandler view model. A subclass stores the model through setViewModel,
 * and getViewModel hands it back. The included toolbar is itself a LayoutWebviewBinding with its
 * own bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.imagetext.PurchaseClickHandler;
import com.evnetra.hellobot.heart.custom.HeartPaybackView;
import com.evnetra.hellobot.util.custom.CloseButton;

/**
 * Base binding for the payback screen. Subclasses supply the PurchaseClickHandler-based
 * expressions, and the views are fixed at construction.
 */
public abstract class ActivityPackageWebBinding extends ViewDataBinding {

    /**
     * These fields are final, so a binding never swaps its views after construction.
     */
    public final CloseButton closeButton;
    public final HeartPaybackView heartPaybackView;
    /**
     * This is a nested binding for the included web toolbar layout, not a plain view.
     */
    public final LayoutWebviewBinding toolbar;
    public final TextView titleView;
    public final ConstraintLayout rootLayout;
    public final TextView descriptionView;

    /**
     * This is set by the subclass's setViewModel; the base class never reads it.
     */
    protected PurchaseClickHandler viewModel;

    /**
     * localFieldCount is passed to ViewDataBinding and sizes the observable registration slots; it
     * must cover every slot the subclass registers.
     */
    protected ActivityPackageWebBinding(Object bindingComponent, View root, int localFieldCount,
                                 CloseButton closeButton,
                                 HeartPaybackView heartPaybackView,
                                 LayoutWebviewBinding toolbar,
                                 TextView titleView,
                                 ConstraintLayout rootLayout,
                                 TextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.heartPaybackView = heartPaybackView;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.rootLayout = rootLayout;
        this.descriptionView = descriptionView;
    }

    public abstract void setViewModel(PurchaseClickHandler viewModel);

    /**
     * Returns null until a subclass has stored a model, because the field starts at its default
     * value.
     */
    public PurchaseClickHandler getViewModel() {
        return viewModel;
    }
}
