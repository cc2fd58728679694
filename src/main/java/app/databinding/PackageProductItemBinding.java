/*
 * Holds the card, image, product RecyclerView, title and price of the package_product_item layout
 * together with a PackageProductViewModel variable. The setter is abstract and the getter returns
 * the protected field. The inflate methods create the binding through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import app.imagetext.PackageProductViewModel;

public abstract class PackageProductItemBinding extends ViewDataBinding {

	public final CardView card;

	public final ImageView image;

	public final RecyclerView productList;

	public final TextView titleText;

	public final TextView priceText;

	protected PackageProductViewModel mPackageProduct;

	protected PackageProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
		CardView card, ImageView image, RecyclerView productList, TextView titleText,
		TextView priceText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.card = card;
		this.image = image;
		this.productList = productList;
		this.titleText = titleText;
		this.priceText = priceText;
	}

	public abstract void setPackageProduct(PackageProductViewModel packageProduct);

	public PackageProductViewModel getPackageProduct() {
	    // Returns mPackageProduct as it stands; this class itself never writes the field.
	    return mPackageProduct;
	}

	public static PackageProductItemBinding inflate(LayoutInflater inflater,
		ViewGroup root, boolean attachToRoot) {
		// The short overload passes the library's default component as the component argument
		// rather than null.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static PackageProductItemBinding inflate(LayoutInflater inflater,
		ViewGroup root, boolean attachToRoot,
		Object component) {
		// Inflates package_product_item and returns its binding, attaching the result to root only
		// when attachToRoot is true.
		return ViewDataBinding.<PackageProductItemBinding>inflateInternal(inflater, R.layout.package_product_item, root, attachToRoot, component);
	}
}
