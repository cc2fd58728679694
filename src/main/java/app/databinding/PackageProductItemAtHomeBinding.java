/*
 * Binds the package_product_item_at_home layout to a PackageAtHome; the layout is a card with a
 * rating bar and name, price, discount and count texts. Inflation goes through the static
 * overloads to ViewDataBinding.inflateInternal. The constructor stores the seven views in final
 * fields, and the package is bound through the abstract setPackageItem and read back with
 * getPackageItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.model.PackageAtHome;

public abstract class PackageProductItemAtHomeBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final CardView cardView;

  public final RatingBar ratingBar;

  public final TextView nameText;

  public final TextView priceText;

  public final TextView discountText;

  public final TextView countText;

  protected PackageAtHome packageItem;

  /**
   * The fields are final and set only here, so the view references cannot change for the life of
   * the binding.
   */
  protected PackageProductItemAtHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, CardView cardView, RatingBar ratingBar,
      TextView nameText, TextView priceText, TextView discountText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.ratingBar = ratingBar;
    this.nameText = nameText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.countText = countText;
  }

  public static PackageProductItemAtHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The default component is fetched but not passed on; the overload below receives null.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PackageProductItemAtHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal is generic, so its result is cast to this class on return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.package_product_item_at_home, root, attachToRoot, component);
  }

  public abstract void setPackageItem(PackageAtHome packageItem);

  public PackageAtHome getPackageItem() {
      return packageItem;
  }
}
