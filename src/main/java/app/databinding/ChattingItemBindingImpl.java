/*
 * Binds one chat room list row to a ChatMessageItem. setChatMessageItem or setVariable stores the
 * item and sets bit 0x1, invalidateAll sets bit 0x2, and requestRebind later runs executeBindings.
 * executeBindings rereads every item property together and pushes them to the profile image, the
 * animation, the five text views and their visibilities. mDirtyFlags is the only shared state and
 * every access to it is synchronized on the binding. The constructor maps nine views, clears their
 * binding tags and calls invalidateAll, so the first bind runs even before an item is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chat.model.ui.ChatRoomUIItem;

import adapters.TextBindingAdapter;
import app.binding2.ViewBindings;
import chat.skill.holder.ChatRoomListViewHolder;

/**
 * Binds a chat room row from one message item; nothing is observed, so updates need
 * setChatMessageItem or invalidateAll.
 */
public class ChattingItemBindingImpl extends ChattingItemBinding {

    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The shadow view has an id but no binding expression; it fills slot 8 of the 9-slot
        // array.
        sViewsWithIds.put(R.id.profile_shadow_view, 8);
    }

    /**
     * Held only by this class, outside the base constructor's arguments; its visibility follows
     * the inverted chatbotIsOpen value.
     */
    private final com.airbnb.lottie.LottieAnimationView lottieView;

    public ChattingItemBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        // mapBindings walks the view tree and fills a nine-slot array, by binding tag or by
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ChattingItemBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // Zero local fields because the item is a plain value with no observable registrations.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing each tag removes the binding marker the layout put there, so the tag is free
        // once binding is set up.
        this.profileImage.setTag(null);
        this.lottieView = (com.airbnb.lottie.LottieAnimationView) bindings[2];
        this.lottieView.setTag(null);
        this.rightBubble.setTag(null);
        this.nameText.setTag(null);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        this.unreadText.setTag(null);
        this.dateText.setTag(null);
        // Ties the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Schedules the first bind; without it nothing is drawn until an item is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked because setters and executeBindings may run on different threads and all of them
        // touch mDirtyFlags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed; 0x2 alone passes every 0x3 test in executeBindings, so
            // the whole row is rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no field change can ask for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 34 is the only variable id this binding accepts.
        if (34 == variableId) {
            setChatMessageItem((ChatRoomUIItem.ChatMessageItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setChatMessageItem(
        ChatRoomUIItem.ChatMessageItem ChatMessageItem) {
        // Stored without registration, so edits inside the same item object appear only after
        // another set or invalidate.
        this.chatMessageItem = ChatMessageItem;
        synchronized (this) {
            // Bit 0x1 also passes the 0x3 test, so one new item refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a set arriving during the bind
        // starts a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatRoomUIItem.ChatMessageItem chatMessageItem = this.chatMessageItem;
        // These defaults (false, 0, null) are what the views get when the item is null.
        boolean chatMessageItemIsBadge = false;
        long chatMessageItemLastChatTimeStamp = 0;
        java.lang.String chatMessageItemChatbotProfile = null;
        boolean chatMessageItemChatbotIsOpen = false;
        java.lang.String chatMessageItemLastMessageText = null;
        java.lang.String chatMessageItemLastMessage = null;
        java.lang.String chatMessageItemChatbotName = null;
        boolean chatMessageItemMessageEmpty = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxChatMessageItemUsingChatbotProduct = false;

        // 0x3 is item or initial; every value below is recomputed together, and with a null item
        // they bind as defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: an item with lastMessage null and chatbotIsOpen false gives messageEmpty
            // true, so messageText shows the empty-chat string and the animation becomes visible.
            if (chatMessageItem != null) {
                // read chatMessageItem.badge
                chatMessageItemIsBadge = chatMessageItem.isBadge();
                // read chatMessageItem.chatbotProfile
                chatMessageItemChatbotProfile = chatMessageItem.getChatbotProfile();
                // read chatMessageItem.chatbotName
                chatMessageItemChatbotName = chatMessageItem.getChatbotName();
                // read chatMessageItem.usingChatbotProduct
                androidxDatabindingViewDataBindingSafeUnboxChatMessageItemUsingChatbotProduct = chatMessageItem.getUsingChatbotProduct();
                // read chatMessageItem.chatbotIsOpen
                chatMessageItemChatbotIsOpen = chatMessageItem.getChatbotIsOpen();
                // read chatMessageItem.lastMessage
                chatMessageItemLastMessage = chatMessageItem.getLastMessage();
                // read chatMessageItem.lastChatTimeStamp
                chatMessageItemLastChatTimeStamp = chatMessageItem.getLastChatTimeStamp();
            }


            // read !chatMessageItem.chatbotIsOpen
            chatMessageItemChatbotIsOpen = !chatMessageItemChatbotIsOpen;


            // read chatMessageItem.lastMessage == null
            chatMessageItemMessageEmpty = (chatMessageItemLastMessage) == (null);
            // The 0x4/0x8 bits record which branch was taken; nothing reads them afterwards.
            if ((dirtyFlags & 0x3L) != 0) {
                if (chatMessageItemMessageEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null last message shows the empty-chat string; an empty but non-null string is
            // shown as is.
            chatMessageItemLastMessageText = chatMessageItemMessageEmpty
                ? this.messageText.getResources().getString(R.string.chatroom_screen_label_message_empty)
                : chatMessageItemLastMessage;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null profile URL is passed straight to loadImage when there is no item.
            ViewBindings.loadImage(this.profileImage, chatMessageItemChatbotProfile);
            // The animation shows when the chatbot is not open, since the flag was inverted above.
            ViewBindings.setViewVisibility(this.lottieView, chatMessageItemChatbotIsOpen, false);
            // nameText is visible only when the item's badge flag is true.
            ViewBindings.setViewVisibility(this.nameText, chatMessageItemIsBadge, false);
            TextBindingAdapter.setText(this.messageText, chatMessageItemLastMessageText);
            // The timestamp is 0 when there is no item; TimeLabelFormatter decides the label.
            ChatRoomListViewHolder.TimeLabelFormatter.bindLastMessageTime(
                this.timeText, chatMessageItemLastChatTimeStamp)
                ;
            // unreadText receives the chatbot name.
            TextBindingAdapter.setText(this.unreadText, chatMessageItemChatbotName);
            // dateText visibility follows usingChatbotProduct, false when there is no item.
            ViewBindings.setViewVisibility(this.dateText,
                androidxDatabindingViewDataBindingSafeUnboxChatMessageItemUsingChatbotProduct, false);
        }
    }
    /**
     * Starts with all bits set so hasPendingBindings is true before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chatMessageItem
        flag 1 (0x2L): null
        flag 2 (0x4L): chatMessageItem.lastMessage == null ? @string/chatroom_screen_label_message_empty : chatMessageItem.lastMessage == false
        flag 3 (0x8L): chatMessageItem.lastMessage == null ? @string/chatroom_screen_label_message_empty : chatMessageItem.lastMessage == true
    flag mapping end*/
}
