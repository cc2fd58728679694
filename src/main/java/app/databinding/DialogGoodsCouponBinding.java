/*
 * Exposes thirteen views of the dialog_goods_coupon layout: close and apply buttons, four panels,
 * three text inputs, an icon and three text views. It also holds a CouponViewModel field. Its
 * inflate methods always create the view without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import heartstore.viewmodel.CouponViewModel;

public abstract class DialogGoodsCouponBinding extends ViewDataBinding {

	public final ImageButton closeButton;

	public final Button applyButton;

	public final LinearLayout panelOne;

	public final LinearLayout panelTwo;

	public final LinearLayout panelThree;

	public final LinearLayout panelFour;

	public final EditText codeInput;

	public final EditText phoneInput;

	public final EditText memoInput;

	public final ImageView iconView;

	public final TextView titleText;

	public final TextView subtitleText;

	public final TextView descriptionText;

	/**
	 * The field is protected, so only subclasses or code in this package can read or set it.
	 */
	protected CouponViewModel mCoupon;

	protected DialogGoodsCouponBinding(Object _bindingComponent, View _root,
		int _localFieldCount, ImageButton closeButton, Button applyButton, LinearLayout panelOne,
		LinearLayout panelTwo, LinearLayout panelThree, LinearLayout panelFour, EditText codeInput,
		EditText phoneInput, EditText memoInput, ImageView iconView, TextView titleText,
		TextView subtitleText, TextView descriptionText) {
		// Each field is assigned from its matching argument; the caller supplies views already
		// located in the inflated tree.
		super(_bindingComponent, _root, _localFieldCount);
		this.closeButton = closeButton;
		this.applyButton = applyButton;
		this.panelOne = panelOne;
		this.panelTwo = panelTwo;
		this.panelThree = panelThree;
		this.panelFour = panelFour;
		this.codeInput = codeInput;
		this.phoneInput = phoneInput;
		this.memoInput = memoInput;
		this.iconView = iconView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.descriptionText = descriptionText;
	}

	/**
	 * Takes only an inflater and delegates with a null component.
	 */
	public static DialogGoodsCouponBinding inflate(LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	public static DialogGoodsCouponBinding inflate(LayoutInflater inflater,
		Object component) {
		// Uses a null root with attach false, so the returned root view has no parent and no
		// parent-based layout params, and the caller must place it somewhere.
		return ViewDataBinding.<DialogGoodsCouponBinding>inflateInternal(inflater, R.layout.dialog_goods_coupon, null, false, component);
	}
}
