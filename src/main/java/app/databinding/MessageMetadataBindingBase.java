/*
 * Keeps a final reference to each view of a chatbot message row, plus the one bindable message.
 * The constructor only stores the views it is handed. A subclass must implement setChatbotMessage,
 * which is the only way this class's API takes a message; the getter just returns the stored
 * field.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.card.ChatbotTextMessage;

/**
 * Base binding for message_item_chatbot_text: a chatbot text message with avatar, name, time, read state and link metadata.
 */
public abstract class MessageMetadataBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;

    @NonNull
    public final android.widget.ImageView ivMetadata;

    @NonNull
    public final android.widget.ImageView messageBtnMore;

    @NonNull
    public final android.widget.TextView messageText;

    @NonNull
    public final android.widget.TextView timeText;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.FrameLayout imageContainer;

    @NonNull
    public final android.view.View negativeMargin;

    @NonNull
    public final android.widget.TextView readText;

    @NonNull
    public final android.widget.TextView unreadText;

    @NonNull
    public final android.widget.TextView tvMetadataTitle;

    @NonNull
    public final android.widget.TextView tvMetadataUrl;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout messageLayout;

    @Bindable
    protected ChatbotTextMessage chatbotMessage;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observables the subclass
     * can register. The view arguments are stored unchanged, each in the field of the same name.
     */
    protected MessageMetadataBindingBase(Object bindingComponent, View root, int localFieldCount, de.hdodenhof.circleimageview.CircleImageView avatarImage, android.widget.ImageView ivMetadata, android.widget.ImageView messageBtnMore, android.widget.TextView messageText, android.widget.TextView timeText, android.widget.TextView nameText, android.widget.FrameLayout imageContainer, android.view.View negativeMargin, android.widget.TextView readText, android.widget.TextView unreadText, android.widget.TextView tvMetadataTitle, android.widget.TextView tvMetadataUrl, androidx.constraintlayout.widget.ConstraintLayout messageLayout) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.ivMetadata = ivMetadata;
        this.messageBtnMore = messageBtnMore;
        this.messageText = messageText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.imageContainer = imageContainer;
        this.negativeMargin = negativeMargin;
        this.readText = readText;
        this.unreadText = unreadText;
        this.tvMetadataTitle = tvMetadataTitle;
        this.tvMetadataUrl = tvMetadataUrl;
        this.messageLayout = messageLayout;
    }

    /**
     * Takes null. What a null message does to the views is left to the implementing class.
     */
    public abstract void setChatbotMessage(@Nullable ChatbotTextMessage chatbotMessage);

    /**
     * Returns null before any message has been set.
     */
    @Nullable
    public ChatbotTextMessage getChatbotMessage() {
        return chatbotMessage;
    }
}
