/*
 * Declares the abstract binding for the chat_gift_notification layout. It holds the icon view and
 * the notification view model, which a concrete subclass fills in. Callers inflate through the
 * static methods, which return whichever binding the framework creates for that layout, and then
 * pass a ChatGiftUiViewModel to setNotification.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.chat.gift.ChatGiftUiViewModel;

/**
 * Base binding for chat gift notification layout.
 */
public abstract class ChatGiftNotificationBinding extends ViewDataBinding {

    /**
     * The subclass constructor passes this view in from its view slot. It is final, so it cannot
     * change after inflation.
     */
    public final ImageView iconImage;

    /**
     * Holder for the notification variable, set by the concrete subclass.
     */
    protected ChatGiftUiViewModel notification;

    /**
     * The only view stored here is the icon; any other views are kept by the subclass.
     */
    protected ChatGiftNotificationBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
    }

    public static ChatGiftNotificationBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attach) {
        // Inflates with the default component registered with DataBindingUtil.
        return inflate(inflater, parent, attach, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates chat_gift_notification; the cast holds only for the binding registered for that
     * layout.
     */
    public static ChatGiftNotificationBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent,
                                                   boolean attach,
                                                   Object component) {
        return (ChatGiftNotificationBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.chat_gift_notification, parent, attach, component);
    }

    /**
     * The subclass stores the value in notification, registers it for change callbacks and
     * requests a rebind.
     */
    public abstract void setNotification(ChatGiftUiViewModel value);

    /**
     * Returns null until setNotification has been called.
     */
    public ChatGiftUiViewModel getNotification() {
        return notification;
    }
}
