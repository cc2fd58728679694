/*
 * Binds a conversation-moment card from a ConversationMomentItem. setItem or setVariable stores
 * the item in mItem and sets bit 0x1, and invalidateAll sets 0x2. executeBindings copies and
 * clears the flags, reads the profile URL, thumbnail URL, user name and post time, and hands them
 * to the image, text and time adapters. No observables are registered, so onFieldChange never asks
 * for a rebind. The constructor starts with every bit set; invalidateAll then narrows the flags to
 * 0x2 and schedules the first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindingAdapters;
import app.home.viewholder.ConversationMomentViewHolder;
import adapters.TextBindingAdapter;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.home.model.ConversationMomentUiItem;

/**
 * Binding for a conversation-moment item. Bit 0 is the item and bit 1 the initial bind.
 */
public class ConversationMomentItemBindingImpl extends ConversationMomentItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root and the user-name text are held only in this class; the other views come through
     * the base constructor.
     */
    private final ConstraintLayout mRoot;
    private final TextView mUserName;
    /**
     * Set to -1 in the constructor, so bindings are pending from the start.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView4, 5);
    }

    public ConversationMomentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots; cardView4 is found by id at slot 5 and the rest by binding tag.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, ConversationMomentItemBindingImpl.sIncludes, ConversationMomentItemBindingImpl.sViewsWithIds));
    }

    private ConversationMomentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] array) {
        // Slot 5 is the card, 2 the badge image, 1 the profile image and 3 the time text; slots 0
        // and 4 are kept by this class.
        super(bindingComponent, root, 0, (CardView) array[5], (ImageView) array[2], (ImageView) array[1], (TextView) array[3]);
        this.mDirtyFlags = -1L;
        this.profileImage.setTag((Object) null);
        this.badgeImage.setTag((Object) null);
        (this.mRoot = (ConstraintLayout) array[0]).setTag((Object) null);
        (this.mUserName = (TextView) array[4]).setTag((Object) null);
        this.contentText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copied and cleared under the lock, so an item set during the bind starts a new pass.
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ConversationMomentUiItem.ConversationMomentItem item = this.mItem;
        String userProfileUrl;
        String userName;
        long postTime;
        String thumbnailUrl;
        // When there is no item, the views are still bound with empty values: null strings and
        // post time 0.
        if ((mDirtyFlags & 0x3L) != 0x0L && item != null) {
            userProfileUrl = item.getUserProfileUrl();
            thumbnailUrl = item.getThumbnailUrl();
            postTime = item.getPostTime();
            userName = item.getUserName();
        } else {
            userProfileUrl = null;
            userName = null;
            postTime = 0L;
            thumbnailUrl = null;
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            // The profile is loaded as a circle; a null URL is passed as is when there is no item.
            ViewBindingAdapters.loadCircleImage(this.profileImage, userProfileUrl);
            // The thumbnail URL goes into badgeImage.
            ViewBindingAdapters.loadImageArgb(this.badgeImage, thumbnailUrl, false);
            TextBindingAdapter.setText(this.mUserName, userName);
            // The contentText view shows the relative post time, not the message text.
            ConversationMomentViewHolder.TimeFormatter.setRelativeTime(this.contentText, postTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked so a flag written by setItem on another thread is seen.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; 0x2 passes the 0x3 test, so all four views are rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(ConversationMomentUiItem.ConversationMomentItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 34 is the variable id for item, the same value checked in setVariable.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int n, Object item) {
        // Any other variable id returns false and leaves mItem unchanged.
        boolean b = true;
        if (34 == n) {
            this.setItem((ConversationMomentUiItem.ConversationMomentItem) item);
            return b;
        }
        b = false;
        return b;
    }

}
