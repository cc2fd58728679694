/*
 * Declares three RadioButton views and a GenderSelectListener field, mSortOption. A subclass
 * writes that field in setSortOption, and getSortOption reads it back.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.dormant.GenderSelectListener;

/**
 * Abstract binding for three sort radio buttons. The option variable has type GenderSelectListener
 * as declared.
 */
public abstract class LayoutRegisterGenderBinding extends ViewDataBinding {

	public final RadioButton latestButton;

	public final RadioButton popularButton;

	public final RadioButton nearbyButton;

	/**
	 * Holds the value given to a subclass's setSortOption; this base class never assigns it.
	 */
	protected GenderSelectListener mSortOption;

	/**
	 * Buttons are stored in argument order: latest, popular, nearby.
	 */
	protected LayoutRegisterGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
		RadioButton latestButton, RadioButton popularButton, RadioButton nearbyButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.latestButton = latestButton;
		this.popularButton = popularButton;
		this.nearbyButton = nearbyButton;
	}

	/**
	 * Subclasses implement storage and rebinding here, and the base class only keeps the field and
	 * the getter.
	 */
	public abstract void setSortOption(GenderSelectListener sortOption);

	public GenderSelectListener getSortOption() {
	    return mSortOption;
	}
}
