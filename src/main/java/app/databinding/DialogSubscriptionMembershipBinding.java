/*
 * Holds the views of the dialog_subscription_membership layout, including a close button, a card,
 * two images, a subscription timer and price and period text, together with a StoreViewModel
 * variable. The setter is abstract and the getter returns the protected field. Inflation always
 * produces a view with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import heart.charge.StoreViewModel;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.heart_store.custom.StoreSubscriptionTimer;

public abstract class DialogSubscriptionMembershipBinding extends ViewDataBinding {

	public final ImageButton closeButton;

	public final TextView titleText;

	public final CardView cardView;

	public final ImageView topImage;

	public final ImageView bottomImage;

	public final StoreSubscriptionTimer timer;

	public final TextView priceText;

	public final TextView periodText;

	protected StoreViewModel mMembership;

	protected DialogSubscriptionMembershipBinding(Object _bindingComponent, View _root,
		int _localFieldCount, ImageButton closeButton, TextView titleText,
		CardView cardView, ImageView topImage, ImageView bottomImage,
		StoreSubscriptionTimer timer, TextView priceText, TextView periodText) {
		// Each field is assigned from its matching argument; the caller supplies views already
		// located in the inflated tree.
		super(_bindingComponent, _root, _localFieldCount);
		this.closeButton = closeButton;
		this.titleText = titleText;
		this.cardView = cardView;
		this.topImage = topImage;
		this.bottomImage = bottomImage;
		this.timer = timer;
		this.priceText = priceText;
		this.periodText = periodText;
	}

	public abstract void setMembership(StoreViewModel membership);

	public StoreViewModel getMembership() {
	    // Returns mMembership as it stands; this class itself never writes the field.
	    return mMembership;
	}

	public static DialogSubscriptionMembershipBinding inflate(LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		// Delegates with a null component.
		return inflate(inflater, null);
	}

	public static DialogSubscriptionMembershipBinding inflate(LayoutInflater inflater,
		Object component) {
		// Inflates with a null root and attach false, so the returned root has no parent and the
		// caller must add it to a window or container.
		return ViewDataBinding.<DialogSubscriptionMembershipBinding>inflateInternal(inflater, R.layout.dialog_subscription_membership, null, false, component);
	}
}
