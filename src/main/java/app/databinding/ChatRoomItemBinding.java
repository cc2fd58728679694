/*
 * Fills a chat room list row from a MatchingChatMessageItem. The user and chatbot profile URLs go
 * to the two avatars, and the badge flag drives messageBody's visibility. The last message goes to
 * messageTime, the timestamp to nameTextView and the title to statusTextView. Views come from a
 * seven-slot array in the constructor, and setItem or setVariable with id 34 marks bit 0x1 and
 * requests a rebind. executeBindings reads the item once per pass and substitutes a string
 * resource when the last message is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chat.model.ui.ChatRoomUIItem;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import chat.skill.holder.ChatRoomListViewHolder;

public class ChatRoomItemBinding extends ChattingItemMatchingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * A null id map means every slot in the array comes from views carrying binding expressions.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ChatRoomItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 and the six bound views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }
    private ChatRoomItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
        );
        this.messageAvatar.setTag(null);
        this.messageAvatarRight.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageBody.setTag(null);
        this.messageTime.setTag(null);
        this.nameTextView.setTag(null);
        this.statusTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask, so the first pass binds every view even with
                // no item.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }




    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are taken and cleared under the lock so that a setItem arriving mid-pass
            // leaves a bit for a new pass.
            this.dirtyFlags = 0;
        }
        ChatRoomUIItem.MatchingChatMessageItem matchingItem = this.mItem;
        java.lang.String matchingItemPartnerProfile = null;
        java.lang.String MatchingChatMessageItemPartnerProfile = null;
        // These defaults are what a null item produces. The URLs are null, the badge flag is false
        // and the timestamp is 0, and the null message then turns into the empty-message string
        // below.
        long matchingItemLastChatTimeStamp = 0;
        boolean matchingItemIsHidden = false;
        java.lang.String matchingItemMessage = null;
        java.lang.String matchingItemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (matchingItem != null) {
                    // read matchingItem.userProfileUrl
                    MatchingChatMessageItemPartnerProfile = matchingItem.getUserProfileUrl();
                    // read matchingItem.badge
                    matchingItemIsHidden = matchingItem.isBadge();
                    // read matchingItem.title
                    matchingItemTitle = matchingItem.getTitle();
                    // read matchingItem.chatbotProfileUrl
                    matchingItemPartnerProfile = matchingItem.getChatbotProfileUrl();
                    // read matchingItem.lastMessage
                    matchingItemMessage = matchingItem.getLastMessage();
                    // read matchingItem.lastChatTimeStamp
                    matchingItemLastChatTimeStamp = matchingItem.getLastChatTimeStamp();
                }


                // read matchingItem.lastMessage == null
                boolean matchingItemMessageNull = (matchingItemMessage) == (null);
            // Bit 0x8 or 0x4 records which branch of the message choice was taken. It is set only
            // in the local copy, and only the 0x3 bits are tested later.
            if((dirtyFlags & 0x3L) != 0) {
                if(matchingItemMessageNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // For lastMessage "hi", messageTime shows "hi". For null, or for a null item, it shows
            // chatroom_screen_label_message_empty, read through messageTime's resources.
            if ((dirtyFlags & 0x3L) != 0) {
                // read matchingItem.lastMessage == null ? @string/chatroom_screen_label_message_empty : matchingItem.lastMessage
                matchingItemMessage = ((matchingItemMessageNull) ? (messageTime.getResources().getString(R.string.chatroom_screen_label_message_empty)) : (matchingItemMessage));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The left avatar gets userProfileUrl and the right one gets chatbotProfileUrl, both
            // with false as the third argument.
            ViewBindings.loadImageArgb(this.messageAvatar, MatchingChatMessageItemPartnerProfile, false);
            ViewBindings.loadImageArgb(this.messageAvatarRight, matchingItemPartnerProfile, false);
            ViewBindings.setViewVisibility(this.messageBody, matchingItemIsHidden, false);
            TextBindingAdapter.setText(this.messageTime, matchingItemMessage);
            // The raw long timestamp is handed to
            // ChatRoomListViewHolder.TimeLabelFormatter.bindLastMessageTime, which receives 0 when
            // the item is null.
            ChatRoomListViewHolder.TimeLabelFormatter.bindLastMessageTime(this.nameTextView, matchingItemLastChatTimeStamp);
            TextBindingAdapter.setText(this.statusTextView, matchingItemTitle);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): matchingItem
        flag 1 (0x2L): null
        flag 2 (0x4L): matchingItem.lastMessage == null ? @string/chatroom_screen_label_message_empty : matchingItem.lastMessage
        flag 3 (0x8L): matchingItem.lastMessage == null ? @string/chatroom_screen_label_message_empty : matchingItem.lastMessage
    flag mapping end*/
    @Override
    public void setItem(@Nullable com.evnetra.hellobot.chat.model.ui.ChatRoomUIItem.MatchingChatMessageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting 0x1 before requestRebind makes the next pass pass the mask test and reread
            // every field of the new item.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (34 == variableId) {
            setItem((com.evnetra.hellobot.chat.model.ui.ChatRoomUIItem.MatchingChatMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
