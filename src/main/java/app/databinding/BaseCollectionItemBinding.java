package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.card.CollectionItemViewModel;

/**
 * Base binding for button_item_normal: a collection row with title, subtitle and divider bound to the item view model.
 */
public abstract class BaseCollectionItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    protected CollectionItemViewModel item;

    protected BaseCollectionItemBinding(Object bindingComponent, View root, int localFieldCount, View divider, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(@Nullable CollectionItemViewModel item);

    @Nullable
    public CollectionItemViewModel getItem() {
        return item;
    }
}
