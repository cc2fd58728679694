/*
 * Binding for a purchase packages panel: a purchase Button, an icon, a RecyclerView and a title.
 * Two values are bindable: a Boolean visibility flag and a PackageWebClickHandler stored as
 * packages. Each is set through an abstract setter that a subclass implements and is read back
 * from its field. The three-argument inflate forwards with a null component to the overload that
 * inflates purchase_packages_view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;

import app.imagetext.PackageWebClickHandler;

public abstract class PurchasePackagesViewBinding extends ViewDataBinding {
  public final Button purchaseButton;

  public final ImageView icon;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  /**
   * This is a boxed Boolean, so null means no visibility value has been bound yet.
   */
  protected Boolean mVisible;

  protected PackageWebClickHandler mPackages;

  protected PurchasePackagesViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button purchaseButton, ImageView icon, RecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchaseButton = purchaseButton;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  public abstract void setVisible(Boolean visible);

  public Boolean getVisible() {
      return mVisible;
  }

  public abstract void setPackages(PackageWebClickHandler packages);

  public PackageWebClickHandler getPackages() {
      return mPackages;
  }

  public static PurchasePackagesViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component is passed on, not the default one.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PurchasePackagesViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (PurchasePackagesViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.purchase_packages_view, root, attachToRoot, bindingComponent);
  }
}
