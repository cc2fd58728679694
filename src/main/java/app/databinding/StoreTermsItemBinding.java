/*
 * Defines the base binding for a store terms item. It exposes the terms TextView and holds the
 * StoreTermsViewModel that a subclass receives through setViewModel and applies to that view. The
 * inflate overloads create it from the item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import heartstore.viewmodel.StoreTermsViewModel;

public abstract class StoreTermsItemBinding extends ViewDataBinding {

    public final TextView termsText;

    protected StoreTermsViewModel viewModel;

    protected StoreTermsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView termsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.termsText = termsText;
    }

    public abstract void setViewModel(StoreTermsViewModel viewModel);

    /**
     * Returns the field as stored, which is null until something assigns it.
     */
    public StoreTermsViewModel getViewModel() {
        return viewModel;
    }

    public static StoreTermsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static StoreTermsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the runtime creates the binding class registered for this layout.
        return (StoreTermsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.store_terms_item, root, attachToRoot, component);
    }
}
