/*
 * Shows a mixed list of header, chatbot rows and footer in a RecyclerView. getItemViewType maps
 * each entry to one of five int codes by its class and, for ChatbotData, by its ChatBotType.
 * onCreateViewHolder builds the matching holder, giving the header handler to the header holder
 * and the chat handler only to the Adbot holder. onBindViewHolder hands each entry to its holder's
 * setData. The list is shared state: setFriendsList replaces it whole, and setHeader edits the
 * same list at index 0.
 */
package com.evnetra.hellobot.friends.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evnetra.hellobot.databinding.FriendHeaderBinding;
import com.evnetra.hellobot.databinding.FriendItemAdbotBinding;
import com.evnetra.hellobot.databinding.FriendItemHellobotBinding;
import com.evnetra.hellobot.databinding.FriendItemSnsBinding;
import com.evnetra.hellobot.friends.adapter.viewholder.FriendsAdbotViewHolder;
import com.evnetra.hellobot.friends.adapter.viewholder.FriendsBaseViewHolder;
import com.evnetra.hellobot.friends.adapter.viewholder.FriendsFooterViewHolder;
import com.evnetra.hellobot.friends.adapter.viewholder.FriendsHeaderViewHolder;
import com.evnetra.hellobot.friends.adapter.viewholder.FriendsHellobotViewHolder;
import com.evnetra.hellobot.friends.adapter.viewholder.FriendsSNSBotViewHolder;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.friends.model.ChatBotType;
import com.evnetra.hellobot.friends.model.ChatbotFooter;
import com.evnetra.hellobot.friends.model.ChatbotHeader;
import com.evnetra.hellobot.friends.model.ChatbotItem;
import com.evnetra.hellobot.utils.Manager;

import java.util.ArrayList;

public class FriendsAdapter extends RecyclerView.Adapter<FriendsBaseViewHolder> {
    /**
     * These codes are the RecyclerView view types, so getItemViewType and onCreateViewHolder must
     * agree on them; FOOTER has no case of its own and is built by the default branch.
     */
    private final int FRIENDS_TYPE_HEADER = 0;
    private final int FRIENDS_TYPE_HELLOBOT = 1;
    private final int FRIENDS_TYPE_ADBOT = 2;
    private final int FRIENDS_TYPE_SNSBOT = 3;
    private final int FRIENDS_TYPE_FOOTER = 4;

    /**
     * setFriendsList stores the caller's list reference, not a copy, so both sides share one list.
     */
    private ArrayList<ChatbotItem> friendsList = new ArrayList<>();

    private final FriendsChatHandler chatHandler;
    private final FriendsHeaderHandler headerHandler;

    public interface FriendsChatHandler {
        void goChatroom(ChatbotData chatbot);
    }

    public interface FriendsHeaderHandler {
        void onEventClick();
        void onNoticeClose();
    }

    public FriendsAdapter(FriendsChatHandler friendsChatHandler, FriendsHeaderHandler friendsHeaderHandler) {
        this.chatHandler = friendsChatHandler;
        this.headerHandler = friendsHeaderHandler;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, because no diff between the old and new
     * lists is computed.
     */
    public void setFriendsList(ArrayList<ChatbotItem> list) {
        friendsList = list;
        notifyDataSetChanged();
    }

    public void setHeader(ChatbotHeader header) {
        // A null header is ignored and the list is left untouched.
        if (header == null) return;

        // Replace an existing header in place, otherwise insert it at the top
        if (hasActiveHeader()) {
            friendsList.set(0, header);
            // notifyItemChanged rebinds row 0 in place instead of animating a new row in.
            notifyItemChanged(0);
        } else {
            friendsList.add(0, header);
            notifyItemInserted(0);
        }
    }

    private boolean hasActiveHeader() {
        // Only index 0 is checked, so a header sitting at any other position is not seen and a
        // second header would be inserted at the top.
        return friendsList != null && friendsList.size() > 0 && ChatbotHeader.class.isInstance(friendsList.get(0));
    }

    @NonNull
    @Override
    public FriendsBaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case FRIENDS_TYPE_HEADER : {
                FriendHeaderBinding binding = FriendHeaderBinding.inflate(inflater, parent, false);
                return new FriendsHeaderViewHolder(binding, headerHandler);
            }
            case FRIENDS_TYPE_HELLOBOT: {
                FriendItemHellobotBinding binding = FriendItemHellobotBinding.inflate(inflater, parent, false);
                return new FriendsHellobotViewHolder(binding);
            }
            case FRIENDS_TYPE_ADBOT: {
                FriendItemAdbotBinding binding = FriendItemAdbotBinding.inflate(inflater, parent, false);
                return new FriendsAdbotViewHolder(binding, chatHandler);
            }
            case FRIENDS_TYPE_SNSBOT: {
                FriendItemSnsBinding binding = FriendItemSnsBinding.inflate(inflater, parent, false);
                return new FriendsSNSBotViewHolder(binding);
            }
            default: {
                // Footer is an empty spacer view
                View view = new View(parent.getContext());
                // The spacer is 8 dp tall, converted to pixels for the device density, and as wide
                // as the parent; any unknown view type also lands here.
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) Manager.convertDpToPixel(8, parent.getContext()));
                view.setLayoutParams(params);

                return new FriendsFooterViewHolder(view);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        ChatbotItem chatbotItem = getItem(position);

        // A null item, which getItem returns for an out-of-range position, is treated as a footer.
        if (chatbotItem == null)
            return FRIENDS_TYPE_FOOTER;
        else if (chatbotItem instanceof ChatbotHeader)
            return FRIENDS_TYPE_HEADER;
        else if (chatbotItem instanceof ChatbotFooter)
            return FRIENDS_TYPE_FOOTER;
        else {
            // Every item that is neither header nor footer must be a ChatbotData, because this
            // cast throws ClassCastException for any other ChatbotItem subtype.
            ChatbotData data = (ChatbotData) chatbotItem;

            if (data.getType() == ChatBotType.Hellobot)
                return FRIENDS_TYPE_HELLOBOT;
            else if (data.getType() == ChatBotType.Adbot)
                return FRIENDS_TYPE_ADBOT;

            // Every type other than Hellobot and Adbot, including a null type, is drawn as an SNS
            // row.
            return FRIENDS_TYPE_SNSBOT;
        }
    }

    @Nullable
    public ChatbotItem getItem(int position) {
        // Out-of-range positions such as -1 or size() return null instead of throwing.
        if (position >= 0 && position < friendsList.size() )
            return friendsList.get(position);
        else
            return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final FriendsBaseViewHolder holder, int position) {

        final ChatbotItem chatbot = getItem(position);

        if(chatbot == null) return;

        // The tag lets code that holds only the row view read back the item it shows.
        holder.itemView.setTag(chatbot);
        holder.setData(chatbot);

    }

    @Override
    public int getItemCount() {
        return friendsList.size();
    }
}
