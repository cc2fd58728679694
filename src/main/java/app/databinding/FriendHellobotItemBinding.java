/*
 * Binds one friend-list row to a ChatbotUiItem.FriendHellobot held in mItem, filling the name,
 * job, message and avatar plus the badge, status, count, reservation and open-animation views.
 * setItem and invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings
 * takes the bits and reads every item property in one pass. It then derives two extra bits from
 * whether reserveDday is null, which decide whether item.open is read. No observable is
 * registered, so a change inside an item reaches the views only through another setItem or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.model.ChatbotUiItem;
import app.friends.holder.FriendHellobotViewHolder;
import textbinding.TextBindings;

public class FriendHellobotItemBinding extends BaseFriendItemHellobotBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; only container_content, which has no bound expression, is
        // mapped by id into slot 11.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_content, 11);
    }
    // views
    private final TextView reserveBadgeView;
    private final LottieAnimationView openAnimationView;
    private final TextView reserveDdayView;

    public FriendHellobotItemBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, 0 to 11, matching the indices unpacked by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes,
                sViewsWithIds));
    }
    
    private FriendHellobotItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        this.badgeImage.setTag(null);
        this.statusImage.setTag(null);
        this.avatarImage.setTag(null);
        // Fields not declared by the parent are cast here from slots 10, 2 and 3.
        this.reserveBadgeView = (TextView) bindings[10];
        this.reserveBadgeView.setTag(null);
        this.openAnimationView = (LottieAnimationView) bindings[2];
        this.openAnimationView.setTag(null);
        this.reserveDdayView = (TextView) bindings[3];
        this.reserveDdayView.setTag(null);
        this.infoLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because 0x2 & 0x3 is nonzero and so every view is bound on
                // the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Indicates if any of the bindings have pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Re-executes the bindings that have updates.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so bits set during binding remain for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemName = null;
        boolean hasDday = false;
        String itemMessage = null;
        boolean itemOpen = false;
        boolean itemNotOpen = false;
        String itemReserveDday = null;
        String itemProfileUrl = null;
        boolean itemIsUpdate = false;
        String itemJob = null;
        boolean itemUsingChatbotProduct = false;
        ChatbotUiItem.FriendHellobot item = mItem;
        boolean itemNotMybot = false;
        boolean itemMybot = false;

        // 0x3 stands for item or invalidate-all, and every rebind requested by this class matches
        // it.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every read keeps its default: null strings and false booleans.
                if (item != null) {
                    // read item.isMybot
                    itemMybot = item.isMybot();
                    // read item.isUpdate
                    itemIsUpdate = item.isUpdate();
                    // read item.job
                    itemJob = item.getJob();
                    // read item.usingChatbotProduct
                    itemUsingChatbotProduct = item.getUsingChatbotProduct();
                    // read item.name
                    itemName = item.getName();
                    // read item.reserveDday
                    itemReserveDday = item.getReserveDday();
                    // read item.message
                    itemMessage = item.getMessage();
                    // read item.profileUrl
                    itemProfileUrl = item.getProfileUrl();
                }

                // read !item.isMybot
                itemNotMybot = !itemMybot;

                // read item.reserveDday != null
                hasDday = (itemReserveDday) != (null);
            // The derived bits exist only in this local copy: 0x8 means reserveDday is non-null
            // and 0x4 means it is null. For example, a null reserveDday adds 0x4, so item.open is
            // read below.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasDday) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // item.open is read only when there is no reservation d-day, because with one its value
        // cannot affect any view.
        if ((dirtyFlags & 0x4L) != 0) {

                if (item != null) {
                    // read item.open
                    itemOpen = item.isOpen();
                }

                // read !item.open
                itemNotOpen = !itemOpen;
        }
        // the open animation is only shown when there is no reservation d-day
        if ((dirtyFlags & 0x3L) == 0 || hasDday) {
            // Example: with reserveDday set and open false, itemNotOpen is forced back to false,
            // so the animation is hidden while the reserve badge shows.
            itemNotOpen = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item shows the status image, because itemMybot defaults to false. It also
            // shows the open animation, because itemOpen defaults to false, and every text gets
            // null.
            ViewBindings.setViewVisibility(this.badgeImage, itemIsUpdate, false);
            ViewBindings.setViewVisibility(this.statusImage, itemNotMybot, false);
            ViewBindings.loadCircleImage(this.avatarImage, itemProfileUrl);
            ViewBindings.setViewVisibility(this.reserveBadgeView, hasDday, false);
            ViewBindings.setViewVisibility(this.openAnimationView, itemNotOpen, false);
            // The d-day text view gets the raw reserveDday string, which is null when there is no
            // reservation.
            FriendHellobotViewHolder.TextBinder.setTextOrHide(this.reserveDdayView, itemReserveDday);
            TextBindings.setText(this.subtitleText, itemJob);
            TextBindings.setText(this.nameText, itemName);
            TextBindings.setText(this.timeText, itemMessage);
            ViewBindings.setViewVisibility(this.countText, itemUsingChatbotProduct, false);
        }
    }
    /**
     * Sets the variable to the given {@code variable} and {@code value}.
     *
     * @return {@code true} if the variable was set, {@code false otherwise.}
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 34, the id that setItem notifies, is accepted.
        if (34 == variableId) {
            setItem((ChatbotUiItem.FriendHellobot) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ChatbotUiItem.FriendHellobot Item) {
        // The item is stored without being registered, so later changes inside it need another
        // setItem.
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 matches the 0x3 mask, so every view is read again on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field change can mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): item.reserveDday == null
        flag 3 (0x8L): item.reserveDday != null
    flag mapping end*/
}
