/*
 * Holds the circle button of the character_item_circle layout and a CharacterItemViewModel
 * variable, and inflates that layout through the data binding library. The library returns the
 * concrete binding that implements setItem.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import app.dormant.CharacterItemViewModel;

public abstract class CharacterItemCircleBinding extends ViewDataBinding {

	public final Button circleButton;

	protected CharacterItemViewModel mItem;

	protected CharacterItemCircleBinding(Object _bindingComponent, View _root,
		int _localFieldCount, Button circleButton) {
		super(_bindingComponent, _root, _localFieldCount);
		this.circleButton = circleButton;
	}

	public abstract void setItem(CharacterItemViewModel item);

	public CharacterItemViewModel getItem() {
	    // Returns mItem as it stands; this class itself never writes the field.
	    return mItem;
	}

	public static CharacterItemCircleBinding inflate(LayoutInflater inflater,
		ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		// Delegates with a null component.
		return inflate(inflater, root, attachToRoot, null);
	}

	public static CharacterItemCircleBinding inflate(LayoutInflater inflater,
		ViewGroup root, boolean attachToRoot,
		Object component) {
		// inflateInternal inflates the layout and returns its binding, attaching the result to
		// root only when attachToRoot is true.
		return ViewDataBinding.<CharacterItemCircleBinding>inflateInternal(inflater, R.layout.character_item_circle, root, attachToRoot, component);
	}
}
