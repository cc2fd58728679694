/*
 * Typed view references for the dialog_promotion_product layout, including a StoreItemTimer view,
 * with a PromotionProductViewModel slot for the subclass that performs the bindings. Both inflate
 * methods create the tree with no parent and unattached, which leaves placement to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.heart_store.custom.StoreItemTimer;
import heartstore.viewmodel.PromotionProductViewModel;

public abstract class DialogPromotionProductBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView image;
    public final TextView titleText;
    public final TextView priceText;
    public final StoreItemTimer timer;
    public final TextView discountText;
    public final TextView expiryText;
    public final LinearLayout container;
    protected PromotionProductViewModel mViewModel;

    /**
     * ViewDataBinding keeps the component, the root and _localFieldCount observable slots; each
     * view argument is stored unchanged.
     */
    protected DialogPromotionProductBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CardView cardView, ImageView image, TextView titleText,
        TextView priceText, StoreItemTimer timer, TextView discountText, TextView expiryText,
        LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.image = image;
        this.titleText = titleText;
        this.priceText = priceText;
        this.timer = timer;
        this.discountText = discountText;
        this.expiryText = expiryText;
        this.container = container;
    }

    /**
     * Forwards a null component to the two-argument form.
     */
    public static DialogPromotionProductBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * inflateInternal builds dialog_promotion_product detached from any parent, and the result is
     * cast to this type, which holds only if that layout's binding is this class.
     */
    public static DialogPromotionProductBinding inflate(LayoutInflater inflater,
        Object component) {
        return (DialogPromotionProductBinding)inflateInternal(inflater, R.layout.dialog_promotion_product, null, false, component);
    }

}
