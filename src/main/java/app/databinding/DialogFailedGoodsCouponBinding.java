/*
 * Holds typed references to the views of the dialog_failed_goods_coupon layout and an
 * EventViewModel slot, on top of ViewDataBinding. Construction goes through the inflate methods,
 * which build the layout with no parent, so the caller must attach the root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import heartstore.viewmodel.EventViewModel;

public abstract class DialogFailedGoodsCouponBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView actionText;
    protected EventViewModel mViewModel;

    /**
     * The super call registers _localFieldCount observable slots for change tracking; each view
     * argument is kept as given.
     */
    protected DialogFailedGoodsCouponBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button confirmButton, LinearLayout container, ImageView icon,
        TextView titleText, TextView subtitleText, TextView descriptionText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
    }

    /**
     * Delegates with a null binding component.
     */
    public static DialogFailedGoodsCouponBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * The result of inflateInternal is cast, so the layout id must belong to this binding class.
     */
    public static DialogFailedGoodsCouponBinding inflate(LayoutInflater inflater,
        Object component) {
        return (DialogFailedGoodsCouponBinding)inflateInternal(inflater, R.layout.dialog_failed_goods_coupon, null, false, component);
    }

}
