/*
 * Binds one chatbot_link_all_item row to a ChatbotLink. inflate builds the row, setLink supplies
 * the link the layout reads, and the five view fields give direct access to the row's children.
 * The root and attachToRoot arguments follow LayoutInflater rules: a parent with false gives the
 * row layout params from that parent without adding it, and true adds it at once.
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

public abstract class ChatbotLinkAllItemBinding extends ViewDataBinding {
    @NonNull
    public static ChatbotLinkAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) { DataBindingUtil.getDefaultComponent(); return inflate(inflater, root, attachToRoot, null); }
    @NonNull
    public static ChatbotLinkAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object component) { return (ChatbotLinkAllItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.chatbot_link_all_item, root, attachToRoot, component); }
    /**
     * The body is in a subclass, and getLink returns only what is stored in mLink, which stays
     * null until that subclass assigns it.
     */
    public abstract void setLink(@Nullable ChatbotLink link);

    public ChatbotLink getLink() {
        return mLink;
    }
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final TextView title;
    @NonNull
    public final View divider;
    /**
     * Each view reference is set once here and is final, so it stays the same for the binding's
     * lifetime.
     */
    protected ChatbotLinkAllItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, ConstraintLayout container, ImageView arrow, TextView title, View divider) { super(_bindingComponent, _root, _localFieldCount); this.icon = icon; this.container = container; this.arrow = arrow; this.title = title; this.divider = divider; }
    protected ChatbotLink mLink;
}
