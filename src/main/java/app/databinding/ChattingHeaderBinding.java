/*
 * Holds the button and title text of the chatting_header layout together with two Boolean
 * variables, selected and enabled. The setters are abstract, the getters return the protected
 * fields, and the static inflate methods create the binding through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

public abstract class ChattingHeaderBinding extends ViewDataBinding {

	public final ImageButton button;

	public final TextView titleText;

	/**
	 * The field is a boxed Boolean, so null is possible and differs from false.
	 */
	protected Boolean mSelected;

	protected Boolean mEnabled;

	protected ChattingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
		ImageButton button, TextView titleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.button = button;
		this.titleText = titleText;
	}

	public abstract void setSelected(Boolean selected);

	public Boolean getSelected() {
	    // Returns mSelected as it stands; this class itself never writes the field.
	    return mSelected;
	}

	public abstract void setEnabled(Boolean enabled);

	public Boolean getEnabled() {
	    return mEnabled;
	}

	public static ChattingHeaderBinding inflate(LayoutInflater inflater,
		ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		// Delegates with a null component.
		return inflate(inflater, root, attachToRoot, null);
	}

	public static ChattingHeaderBinding inflate(LayoutInflater inflater,
		ViewGroup root, boolean attachToRoot,
		Object component) {
		// inflateInternal inflates chatting_header and returns its binding, attaching the result
		// to root only when attachToRoot is true.
		return ViewDataBinding.<ChattingHeaderBinding>inflateInternal(inflater, R.layout.chatting_header, root, attachToRoot, component);
	}
}
