/*
 * Abstract base binding for a message row without a profile. It declares the two text views and
 * the bindable messageModel. A generated subclass supplies setMessageModel and the update logic.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.matching.ui.CardViewModel;

/**
 * Base binding for matching_message_other_without_profile: message and time texts bound to the message model.
 */
public abstract class MatchingMessageOtherWithoutProfileBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView messageText;

    @NonNull
    public final android.widget.TextView messageTime;

    @Bindable
    protected CardViewModel messageModel;

    /**
     * localFieldCount is how many observables the subclass may register. The two TextViews come
     * from the subclass's mapped view array.
     */
    protected MatchingMessageOtherWithoutProfileBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView messageText, android.widget.TextView messageTime) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.messageTime = messageTime;
    }

    /**
     * Implementations store the model and request a rebind.
     */
    public abstract void setMessageModel(@Nullable CardViewModel messageModel);

    /**
     * This returns the model last stored by the subclass, or null before any is set.
     */
    @Nullable
    public CardViewModel getMessageModel() {
        return messageModel;
    }
}
