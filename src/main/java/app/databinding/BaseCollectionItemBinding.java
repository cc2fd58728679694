/*
 * Narrows NormalButtonItemBinding by also keeping the divider in its own public field; the same
 * view is handed up to the parent constructor as well.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;

/**
 * Base binding for button_item_normal, the reply button row that ButtonAdapter inflates through
 * NormalButtonItemBinding: the title, subtitle and divider (NormalButtonItemBinding's decorative
 * view) bound to the item view model.
 */
public abstract class BaseCollectionItemBinding extends NormalButtonItemBinding {

    // views
    @NonNull
    public final View divider;

    /**
     * Forwards all arguments unchanged, so both classes refer to one divider view.
     */
    protected BaseCollectionItemBinding(Object bindingComponent, View root, int localFieldCount, View divider, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount, divider, titleText, subtitleText);
        this.divider = divider;
    }
}
