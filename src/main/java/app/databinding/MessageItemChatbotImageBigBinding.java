/*
 * Binds a chatbot message bubble that shows a large image: a card, a thumbnail, a round profile
 * picture and name, time and message texts. The view model is a ButtonItemViewModel passed through
 * setItem; the concrete subclass keeps it in mItem, and getItem returns that same reference. Both
 * inflate overloads end in inflateInternal with R.layout.message_item_chatbot_image_big.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;

import app.card.ButtonItemViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MessageItemChatbotImageBigBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView thumbnailImage;
    /**
     * CircleImageView comes from the circleimageview library and draws its image cropped to a
     * circle.
     */
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView messageText;
    @Bindable
    protected ButtonItemViewModel mItem;

    /**
     * nameText, timeText and messageText arrive as three TextView parameters in a row, so their
     * order must match the fields or the texts land in the wrong views.
     */
    protected MessageItemChatbotImageBigBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView thumbnailImage, CircleImageView profileImage, TextView nameText, TextView timeText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.thumbnailImage = thumbnailImage;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.timeText = timeText;
        this.messageText = messageText;
    }

    public abstract void setItem(@Nullable ButtonItemViewModel item);

    public ButtonItemViewModel getItem() {
        // Returns the stored view model, or null if setItem has not run yet.
        return mItem;
    }

    @NonNull
    public static MessageItemChatbotImageBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static MessageItemChatbotImageBigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.message_item_chatbot_image_big, root, attachToRoot, component);
    }
}
