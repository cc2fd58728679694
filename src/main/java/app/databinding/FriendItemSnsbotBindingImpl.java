/*
 * Binds one friend list row for a social bot. setItem, or setVariable with id 34, stores a
 * ChatbotUiItem.FriendSnsbot, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * copies the item's type, profile url, name, job and message into the row's views. mDirtyFlags is
 * shared between the setters and executeBindings under synchronized(this), and invalidateAll sets
 * bit 0x2 so the whole row is redrawn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BindingAdapters;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.friends.model.ChatBotType;
import com.evnetra.hellobot.friends.model.ChatbotUiItem;

import de.hdodenhof.circleimageview.CircleImageView;
import app.friends.holder.SnsbotViewHolder;

public class FriendItemSnsbotBindingImpl extends FriendItemSnsbotBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * All bits start set, but the constructor's call to invalidateAll replaces them with 0x2
     * before any bind pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.chatbot_info_container, 7);
    }
    public FriendItemSnsbotBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7; slots 6 and 7 come from sViewsWithIds
        // and the rest are the bound views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FriendItemSnsbotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (CircleImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mProfileImage.setTag(null);
        this.mRingImage.setTag(null);
        this.mItemLayout.setTag(null);
        this.mNameText.setTag(null);
        this.mSubText.setTag(null);
        this.mStatusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked work that no executeBindings pass
            // has taken yet.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String itemSubConversationMsg = null;
        String itemNickname = null;
        ChatBotType itemBotType = null;
        String itemProfileUrl = null;
        String itemSnsProfile = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setItem that lands during
            // this pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        ChatbotUiItem.FriendSnsbot item = mItem;
        // Either bit in 0x3, a new item or a full rebind, reads the item; with a null item every
        // value stays null and the views are bound with nulls.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    itemBotType = item.getType();
                    itemProfileUrl = item.getProfileUrl();
                    // The text views take the values as read here: name into mNameText, job into
                    // mSubText and message into mStatusText.
                    itemNickname = item.getName();
                    itemSnsProfile = item.getJob();
                    itemSubConversationMsg = item.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The bot type goes to the badge binder on mProfileImage, and the profile url is
            // loaded as a circle image into mRingImage.
            SnsbotViewHolder.BadgeBinder.setBadge(this.mProfileImage, itemBotType);
            BindingAdapters.loadCircleImage(this.mRingImage, itemProfileUrl);
            TextViewBindingAdapter.setText(this.mNameText, itemNickname);
            TextViewBindingAdapter.setText(this.mSubText, itemSnsProfile);
            TextViewBindingAdapter.setText(this.mStatusText, itemSubConversationMsg);
        }
    }

    @Override
    public void setItem(@Nullable ChatbotUiItem.FriendSnsbot Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property is announced under 34, the same id setVariable takes, before the rebind is
        // requested.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setItem((ChatbotUiItem.FriendSnsbot) variable);
        }
        else {
            // Any other variable id returns false, and the stored item is left as it was.
            variableSet = false;
        }
            return variableSet;
    }
}
