/*
 * Holds the message text view of the message_item_gift layout together with a GiftMessageViewModel
 * variable. The setter is abstract, the getter returns the protected field, and inflation goes
 * through the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.card.GiftMessageViewModel;
import com.evnetra.hellobot.R;

public abstract class MessageItemGiftBinding extends ViewDataBinding {

	public final TextView messageText;

	protected GiftMessageViewModel mGift;

	protected MessageItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
		TextView messageText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.messageText = messageText;
	}

	public abstract void setGift(GiftMessageViewModel gift);

	public GiftMessageViewModel getGift() {
	    // Returns mGift as it stands; this class itself never writes the field.
	    return mGift;
	}

	public static MessageItemGiftBinding inflate(LayoutInflater inflater,
		ViewGroup root, boolean attachToRoot) {
		DataBindingUtil.getDefaultComponent();
		// Delegates with a null component.
		return inflate(inflater, root, attachToRoot, null);
	}

	public static MessageItemGiftBinding inflate(LayoutInflater inflater,
		ViewGroup root, boolean attachToRoot,
		Object component) {
		// Inflates message_item_gift and returns its binding, attaching the result to root only
		// when attachToRoot is true.
		return ViewDataBinding.<MessageItemGiftBinding>inflateInternal(inflater, R.layout.message_item_gift, root, attachToRoot, component);
	}
}
