/*
 * Abstract binding for the store_goods_product_bottom_view layout, holding its RecyclerView and a
 * plain bottom View as final fields that a subclass sets through the protected constructor.
 * Callers obtain it through the static inflate methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

public abstract class StoreGoodsProductBottomViewBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View bottomView;


    protected StoreGoodsProductBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, View bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.bottomView = bottomView;
    }

    /**
     * The three-argument form passes a null component on to the four-argument overload.
     */
    @NonNull
    public static StoreGoodsProductBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * Fixes the layout id and hands parent, attachToParent and component straight to
     * inflateInternal, which inflates the layout and creates the binding.
     */
    @NonNull
    public static StoreGoodsProductBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<StoreGoodsProductBottomViewBinding>inflateInternal
                (inflater, R.layout.store_goods_product_bottom_view, parent, attachToParent, component);
    }

}
