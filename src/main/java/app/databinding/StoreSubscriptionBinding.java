/*
 * Holds the views of a subscription store layout: a close button, two constraint layouts, an info
 * layout, a card, two images, a subscription timer and two text views. It also holds a
 * StoreProductViewModel variable with an abstract setter and a field getter. It declares no
 * inflate methods, so an instance comes only from a subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.heart_store.custom.StoreSubscriptionTimer;
import heartstore.viewmodel.StoreProductViewModel;

public abstract class StoreSubscriptionBinding extends ViewDataBinding {

	public final ImageButton closeButton;

	public final ConstraintLayout contentLayout;

	public final LinearLayout infoLayout;

	public final ConstraintLayout footerLayout;

	public final CardView cardView;

	public final ImageView firstImage;

	public final ImageView secondImage;

	public final StoreSubscriptionTimer timer;

	public final TextView titleText;

	public final TextView subtitleText;

	/**
	 * The field is protected, so only subclasses or code in this package can set it.
	 */
	protected StoreProductViewModel mModel;

	protected StoreSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
		, ImageButton closeButton
		, ConstraintLayout contentLayout
		, LinearLayout infoLayout
		, ConstraintLayout footerLayout
		, CardView cardView
		, ImageView firstImage
		, ImageView secondImage
		, StoreSubscriptionTimer timer
		, TextView titleText
		, TextView subtitleText
	) {
		// Each field is assigned from its matching argument; the caller supplies views already
		// located in the inflated tree.
		super(_bindingComponent, _root, _localFieldCount);
		this.closeButton = closeButton;
		this.contentLayout = contentLayout;
		this.infoLayout = infoLayout;
		this.footerLayout = footerLayout;
		this.cardView = cardView;
		this.firstImage = firstImage;
		this.secondImage = secondImage;
		this.timer = timer;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	public abstract void setModel(StoreProductViewModel model);

	public StoreProductViewModel getModel() {
	    // Returns mModel as it stands; this class itself never writes the field.
	    return mModel;
	}
}
