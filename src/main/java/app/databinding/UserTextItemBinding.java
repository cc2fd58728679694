/*
 * Declares the abstract binding for a user text message row, with a time text, a message text and
 * a bindable message typed as StatusListViewModel. The inflate helpers create the row from
 * R.layout.message_item_user_text, with or without an explicit binding component. The subclass
 * implements setMessage and must keep the message field current for getMessage.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.card.StatusListViewModel;
import com.evnetra.hellobot.R;

/**
 * Base binding for message_item_user_text: a user text message with its time, bound to the message.
 */
public abstract class UserTextItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView timeText;

    @NonNull
    public final android.widget.TextView messageText;

    @Bindable
    protected StatusListViewModel message;

    protected UserTextItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView timeText, android.widget.TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.timeText = timeText;
        this.messageText = messageText;
    }

    public abstract void setMessage(@Nullable StatusListViewModel message);

    @Nullable
    public StatusListViewModel getMessage() {
        return message;
    }

    @NonNull
    public static UserTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so both overloads end in the same inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated row is added to root, as with LayoutInflater;
        // either way the binding for the row is returned.
        return ViewDataBinding.<UserTextItemBinding>inflateInternal(inflater, R.layout.message_item_user_text, root, attachToRoot, component);
    }
}
