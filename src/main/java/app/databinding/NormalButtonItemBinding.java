/*
 * Holds the views and item variable of the normal button row layout for a concrete binding to
 * fill, and inflates that layout through the data binding framework. Subclasses implement setItem;
 * getItem returns whatever the item field holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.card.CollectionItemViewModel;

/**
 * Base binding for the normal button item row.
 */
public abstract class NormalButtonItemBinding extends ViewDataBinding {

    public final View decorativeView;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Returned as is by getItem; nothing in this class assigns it.
     */
    protected CollectionItemViewModel item;

    protected NormalButtonItemBinding(Object bindingComponent, View root,
                                      int localFieldCount, View decorativeView,
                                      TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.decorativeView = decorativeView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static NormalButtonItemBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attach) {
        // The result of getDefaultComponent is discarded; inflation goes through the four-argument
        // overload with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attach, null);
    }

    public static NormalButtonItemBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attach,
                                                  Object component) {
        // inflateInternal inflates button_item_normal under parent and returns its binding cast to
        // this type; attach decides whether the root is added to parent.
        return (NormalButtonItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.button_item_normal, parent, attach, component);
    }

    public abstract void setItem(CollectionItemViewModel value);

    public CollectionItemViewModel getItem() {
        return item;
    }
}
