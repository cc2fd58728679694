/*
 * Holds typed references to the views of the message_item_chatbot_text layout, plus a
 * ChatbotTextMessage variable for that layout. Both static inflate overloads end in
 * ViewDataBinding.inflateInternal, which inflates that layout under the given parent and returns
 * the binding. The constructor records each view in a final field. Callers read views through the
 * public fields and hand the message in through setChatbotMessage, whose body a concrete subclass
 * supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.card.ChatbotTextMessage;

import com.evnetra.hellobot.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ChatbotTextMessageBinding extends ViewDataBinding {

    /**
     * Passes the component, root view and local field count up to ViewDataBinding and copies each
     * view argument into the final field of the same name. The order of the arguments is
     * positional, so callers must pass the views in exactly this order.
     */
    protected ChatbotTextMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatarImage, ImageView bubbleImage, ImageView statusImage, TextView messageText, TextView timeText, TextView nameText, FrameLayout imageContainer, View divider, TextView readText, TextView unreadText, TextView countText, TextView dateText, ConstraintLayout messageLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.bubbleImage = bubbleImage;
        this.statusImage = statusImage;
        this.messageText = messageText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.imageContainer = imageContainer;
        this.divider = divider;
        this.readText = readText;
        this.unreadText = unreadText;
        this.countText = countText;
        this.dateText = dateText;
        this.messageLayout = messageLayout;
    }

    /**
     * Forwards to the four-argument overload with a null binding component; root and attachToRoot
     * are passed through unchanged.
     */
    public static ChatbotTextMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(
                inflater,
                root,
                attachToRoot,
                null
        );
    }

    /**
     * Inflates R.layout.message_item_chatbot_text. When attachToRoot is true the new view is added
     * to root; otherwise root only supplies layout parameters.
     */
    public static ChatbotTextMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return inflateInternal(
                inflater,
                R.layout.message_item_chatbot_text,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    public final CircleImageView avatarImage;
    public final ImageView bubbleImage;
    public final ImageView statusImage;
    public final TextView messageText;
    public final TextView timeText;
    public final TextView nameText;
    public final FrameLayout imageContainer;
    public final View divider;
    public final TextView readText;
    public final TextView unreadText;
    public final TextView countText;
    public final TextView dateText;
    public final ConstraintLayout messageLayout;

    public abstract void setChatbotMessage(ChatbotTextMessage chatbotMessage);

    /**
     * Returns whatever the protected field holds. Nothing in this class assigns it, so it stays
     * null until a subclass does.
     */
    public ChatbotTextMessage getChatbotMessage() {
        return chatbotMessage;
    }

    protected ChatbotTextMessage chatbotMessage;
}
