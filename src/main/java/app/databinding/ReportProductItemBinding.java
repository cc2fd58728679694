/*
 * Binds the report_product_item layout, a card with title, subtitle and price texts, to a
 * ReportProductViewModel. Callers inflate through either overload, which ends in inflateInternal.
 * They then pass the view model to setReportProduct, which a subclass implements; getReportProduct
 * returns whatever the protected field currently holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.report.ui.ReportProductViewModel;

import com.evnetra.hellobot.R;

public abstract class ReportProductItemBinding extends ViewDataBinding {

    /**
     * Each view argument is stored in the same-named final field, so these view references are
     * fixed for the binding's lifetime.
     */
    protected ReportProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, TextView titleText, TextView subtitleText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    /**
     * Uses a null binding component and otherwise passes the arguments through to the
     * four-argument overload.
     */
    public static ReportProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(
                inflater,
                root,
                attachToRoot,
                null
        );
    }

    public static ReportProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return inflateInternal(
                inflater,
                R.layout.report_product_item,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    public final CardView cardView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    /**
     * Protected and not final, so unlike the view fields it can change after construction.
     */
    protected ReportProductViewModel reportProduct;

    public abstract void setReportProduct(ReportProductViewModel reportProduct);

    public ReportProductViewModel getReportProduct() {
        return reportProduct;
    }
}
