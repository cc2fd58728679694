/*
 * Holds the category RecyclerView and title text of the home_category layout together with a
 * NewHomeUIItem.Category variable. The setter is abstract, the getter returns the protected field,
 * and the inflate methods create the binding through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.model.NewHomeUIItem;

public abstract class HomeCategoryBinding extends ViewDataBinding {

	public final RecyclerView categoryList;

	public final TextView titleText;

	protected NewHomeUIItem.Category mCategory;

	protected HomeCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
		RecyclerView categoryList, TextView titleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.categoryList = categoryList;
		this.titleText = titleText;
	}

	public abstract void setCategory(NewHomeUIItem.Category category);

	public NewHomeUIItem.Category getCategory() {
	    // Returns mCategory as it stands; this class itself never writes the field.
	    return mCategory;
	}

	public static HomeCategoryBinding inflate(LayoutInflater inflater,
		ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		// Delegates with a null component.
		return inflate(inflater, root, attachToRoot, null);
	}

	public static HomeCategoryBinding inflate(LayoutInflater inflater,
		ViewGroup root, boolean attachToRoot,
		Object component) {
		// Inflates home_category and returns its binding, attaching the result to root only when
		// attachToRoot is true.
		return ViewDataBinding.<HomeCategoryBinding>inflateInternal(inflater, R.layout.home_category, root, attachToRoot, component);
	}
}
