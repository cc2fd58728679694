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
import com.evnetra.hellobot.friends.model.ChatbotUiItem;

/**
 * This is the base for the friend-item layout. infoLayout is nullable and may be absent in some
 * layout variants, while all other views are required.
 */
public abstract class BaseFriendItemHellobotBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView avatarImage;
    @Nullable
    public final ConstraintLayout infoLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView statusImage;
    @NonNull
    public final ImageView badgeImage;

    // variables
    protected ChatbotUiItem.FriendHellobot mItem;

    /**
     * Value ctor. It initializes this Binding with a Component and root View, and sets the number
     * of observed fields.
     *
     * @param bindingComponent The Component from which to get {@code DataBindingComponent} objects. If
     *                         the {@code Component} is not needed, bindingComponent can be {@code null}.
     * @param root             The root {@code View} for the Binding.
     * @param localFieldCount  The count of observed fields that this Binding is binding to.
     */
    protected BaseFriendItemHellobotBinding(@Nullable Object bindingComponent, @NonNull View root,
                                            int localFieldCount
            , @NonNull ConstraintLayout rootLayout
            , @NonNull ImageView avatarImage
            , @NonNull ImageView badgeImage
            , @NonNull ImageView statusImage
            , @Nullable ConstraintLayout infoLayout
            , @NonNull TextView nameText
            , @NonNull TextView subtitleText
            , @NonNull TextView timeText
            , @NonNull TextView countText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.statusImage = statusImage;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.countText = countText;
    }

    @NonNull
    public static BaseFriendItemHellobotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component from getDefaultComponent is passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseFriendItemHellobotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes that the friend_item_hellobot layout is generated as a subclass of this
        // type.
        return (BaseFriendItemHellobotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.friend_item_hellobot, root, attachToRoot, bindingComponent);
    }

    public abstract void setItem(@Nullable ChatbotUiItem.FriendHellobot item);

    public ChatbotUiItem.FriendHellobot getItem() {
        return mItem;
    }
}
