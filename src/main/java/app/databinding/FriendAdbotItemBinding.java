/*
 * Holds typed references to the views of an ad-bot friend list item and to the
 * ChatbotUiItem.FriendAdbot shown in it. A concrete subclass passes in the resolved views and
 * implements setFriendAdbot. getFriendAdbot returns mFriendAdbot, which this class never writes
 * itself, so only a subclass can fill it. The static inflate methods create instances by inflating
 * the friend_item_adbot layout through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.model.ChatbotUiItem;

public abstract class FriendAdbotItemBinding extends ViewDataBinding  {

    public final ConstraintLayout container;
    public final ImageView profileImage;
    public final ConstraintLayout badgeLayout;
    public final ConstraintLayout infoLayout;
    public final TextView nameText;
    public final TextView statusText;
    public final TextView descriptionText;
    /**
     * Stays null until a subclass assigns it, normally from its setFriendAdbot.
     */
    protected ChatbotUiItem.FriendAdbot mFriendAdbot;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
     * subclass can register. Each view argument is stored unchanged in the public final field of
     * the same name.
     */
    protected FriendAdbotItemBinding(final Object bindingComponent, final View root, final int localFieldCount
        , final ConstraintLayout container, final ImageView profileImage, final ConstraintLayout badgeLayout, final ConstraintLayout infoLayout, final TextView nameText, final TextView statusText, final TextView descriptionText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.profileImage = profileImage;
        this.badgeLayout = badgeLayout;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
    }
    /**
     * Subclasses decide how the item is stored and when the views are refreshed.
     */
    public abstract void setFriendAdbot(ChatbotUiItem.FriendAdbot friendAdbot);

    public ChatbotUiItem.FriendAdbot getFriendAdbot() {
        return mFriendAdbot;
    }

    /**
     * Inflates with the default binding component. DataBindingUtil.getDefaultComponent() is called first to obtain it.
     */
    public static FriendAdbotItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of inflateInternal for the friend_item_adbot layout. The cast fails if that layout maps
     * to another binding type.
     */
    public static FriendAdbotItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent, final Object bindingComponent) {
        return ((FriendAdbotItemBinding)inflateInternal(inflater, R.layout.friend_item_adbot, parent, attachToParent, bindingComponent));
    }
}
