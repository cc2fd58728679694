/*
 * Gives typed access to the chatbot link list item, with its profile and badge images, three text
 * views and the root ConstraintLayout, all tied to one ChatbotLink. Instances come from inflate; a
 * subclass implements setChatbotLink, and getChatbotLink returns whatever mChatbotLink holds,
 * which is null before any assignment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friend_profile.model.response.ChatbotLink;

public abstract class ChatbotLinkItemBinding extends ViewDataBinding {

    @Nullable
    protected ChatbotLink mChatbotLink;
    public final ImageView imageProfile;
    /**
     * The ConstraintLayout arrives as its own constructor argument, separate from _root, so code
     * can reach it with its concrete type.
     */
    public final ConstraintLayout layoutRoot;
    public final ImageView imageBadge;
    public final TextView textName;
    public final TextView textDescription;
    public final TextView textLabel;

    /**
     * The six views are stored in the public final fields unchanged; _localFieldCount sets how
     * many observed slots ViewDataBinding keeps.
     */
    protected ChatbotLinkItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull ImageView imageProfile
        , @NonNull ConstraintLayout layoutRoot
        , @NonNull ImageView imageBadge
        , @NonNull TextView textName
        , @NonNull TextView textDescription
        , @NonNull TextView textLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageProfile = imageProfile;
        this.layoutRoot = layoutRoot;
        this.imageBadge = imageBadge;
        this.textName = textName;
        this.textDescription = textDescription;
        this.textLabel = textLabel;
    }

    public abstract void setChatbotLink(@Nullable ChatbotLink chatbotLink);

    public ChatbotLink getChatbotLink() {
        return mChatbotLink;
    }

    /**
     * Passes a null binding component on to the four-argument overload.
     */
    public static ChatbotLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
}
    /**
     * Inflates chatbot_link_item, attaching it to root only when attachToRoot is true, and returns
     * the binding cast to this type.
     */
    public static ChatbotLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.chatbot_link_item, root, attachToRoot, bindingComponent);
}
}
