/*
 * Declares the data-binding base for R.layout.home_goods: it holds the goods RecyclerView and the
 * bindable items list. Its static inflate methods hand the layout id to
 * ViewDataBinding.inflateInternal, which builds the concrete binding. A subclass must implement
 * setItems, which stores the list in mItems and schedules the rebind. getItems only reads that
 * field back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import java.util.ArrayList;

/**
 * Base binding for home_goods: the goods list of the home tab, bound to its items.
 */
public abstract class HomeGoodsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView goodsList;

    /**
     * Raw ArrayList with no element type; the subclass writes it in setItems and reads it during
     * the binding pass.
     */
    @Bindable
    protected ArrayList mItems;

    protected HomeGoodsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView goodsList) {
        super(bindingComponent, root, localFieldCount);
        this.goodsList = goodsList;
    }

    public abstract void setItems(@Nullable ArrayList items);

    @Nullable
    public ArrayList getItems() {
        return mItems;
    }

    @NonNull
    public static HomeGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeGoodsBinding>inflateInternal(inflater, R.layout.home_goods, root, attachToRoot, component);
    }
}
