/*
 * Holds the one TextView that the subclass passes in, here the layout's root view. The local field
 * count goes straight up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for store_goods_product_timer: a timer text.
 */
public abstract class StoreGoodsProductTimerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView textView;

    protected StoreGoodsProductTimerBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
