/*
 * Holds the icon, price text and subtitle text of the matching_price_view layout together with a
 * MatchingPriceViewModel variable. The setter is abstract, the getter returns the protected field,
 * and the static inflate methods create the binding through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import matching.price.MatchingPriceViewModel;

public abstract class MatchingPriceViewBinding extends ViewDataBinding {

	public final ImageView icon;

	public final TextView priceText;

	public final TextView subtitleText;

	protected MatchingPriceViewModel mMatchingPrice;

	protected MatchingPriceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
		ImageView icon, TextView priceText, TextView subtitleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.icon = icon;
		this.priceText = priceText;
		this.subtitleText = subtitleText;
	}

	public abstract void setMatchingPrice(MatchingPriceViewModel matchingPrice);

	public MatchingPriceViewModel getMatchingPrice() {
	    // Returns mMatchingPrice as it stands; this class itself never writes the field.
	    return mMatchingPrice;
	}

	public static MatchingPriceViewBinding inflate(LayoutInflater inflater,
		ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		// Delegates with a null component.
		return inflate(inflater, root, attachToRoot, null);
	}

	public static MatchingPriceViewBinding inflate(LayoutInflater inflater,
		ViewGroup root, boolean attachToRoot,
		Object component) {
		// Inflates matching_price_view and returns its binding, attaching the result to root only
		// when attachToRoot is true.
		return ViewDataBinding.<MatchingPriceViewBinding>inflateInternal(inflater, R.layout.matching_price_view, root, attachToRoot, component);
	}
}
