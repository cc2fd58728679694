/*
 * Declares the abstract binding for a purchase-packages screen. It exposes a PurchasePackagesView
 * and the nested ToolbarWithBackBinding of an included toolbar. It also has an
 * app.imagetext.PackageGuideViewModel item slot: setItem is abstract, and getItem returns mItem,
 * which is null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.package_product.custom.PurchasePackagesView;

public abstract class PurchasePackagesBinding extends ViewDataBinding {
    // views
    @NonNull
    public final PurchasePackagesView purchasePackagesView;
    @NonNull
    public final ToolbarWithBackBinding toolbar;
    // variables
    protected app.imagetext.PackageGuideViewModel mItem;

    protected PurchasePackagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PurchasePackagesView purchasePackagesView
        , ToolbarWithBackBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.purchasePackagesView = purchasePackagesView;
        this.toolbar = toolbar;

    }
    public abstract void setItem(@Nullable app.imagetext.PackageGuideViewModel Item);

    public app.imagetext.PackageGuideViewModel getItem() {
        return mItem;
    }
}
