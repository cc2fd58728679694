/*
 * RecyclerView adapter that draws the chat list straight from an observable list of ChatbotItem.
 * It maps each entry's class to a view type: header, chatroom item, ad, or a blank spacer used for
 * footers and null entries. A callback added in the constructor turns each list change into the
 * matching notify call. As a result, code that edits the list (the chat list fragment, for
 * example) updates the screen without calling the adapter.
 */
package com.evnetra.hellobot.chat.adapter;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chat.adapter.viewholder.ChatAdViewHolder;
import com.evnetra.hellobot.chat.adapter.viewholder.ChatBaseViewHolder;
import com.evnetra.hellobot.chat.adapter.viewholder.ChatHeaderViewHolder;
import com.evnetra.hellobot.chat.adapter.viewholder.ChatItemViewHolder;
import com.evnetra.hellobot.databinding.ChattingItemHellobotBinding;
import com.evnetra.hellobot.friends.model.ChatbotAd;
import com.evnetra.hellobot.friends.model.ChatbotData;
import com.evnetra.hellobot.friends.model.ChatbotFooter;
import com.evnetra.hellobot.friends.model.ChatbotItem;
import com.evnetra.hellobot.utils.Manager;

public class ChatAdapter extends RecyclerView.Adapter<ChatBaseViewHolder> {
    private final int TYPE_HEADER = 0;
    private final int TYPE_FOOTER = 1;
    private final int TYPE_ITEM = 2;
    private final int TYPE_AD = 3;

    /**
     * Given to each chatroom item view holder so a delete action there can reach the owning
     * screen.
     */
    public interface ChatroomHandler {
        void deleteChatroom(ChatbotData data);
    }

    private final ChatroomHandler handler;
    private final ObservableArrayList<ChatbotItem> chatroomList;

    public ChatAdapter(ChatroomHandler handler, ObservableArrayList<ChatbotItem> chatroomList) {
        this.handler = handler;
        this.chatroomList = chatroomList;
        setOnListChangedCallback();
    }

    /**
     * Insertions, removals, and in-place changes map to the ranged notify calls so the rows can
     * animate. A move has no ranged counterpart here, so it redraws everything, just like a
     * general change.
     */
    private void setOnListChangedCallback() {
        chatroomList.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<ChatbotItem>>() {
            @Override
            public void onChanged(ObservableList<ChatbotItem> dataBindingList) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<ChatbotItem> dataBindingList, int i, int i1) {
                notifyItemRangeChanged(i, i1);
            }

            @Override
            public void onItemRangeInserted(ObservableList<ChatbotItem> dataBindingList, int i, int i1) {
                notifyItemRangeInserted(i, i1);
            }

            @Override
            public void onItemRangeMoved(ObservableList<ChatbotItem> dataBindingList, int i, int i1, int i2) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<ChatbotItem> dataBindingList, int i, int i1) {
                notifyItemRangeRemoved(i, i1);
            }
        });
    }

    @NonNull
    @Override
    public ChatBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Chatroom items use a data-binding layout and receive the handler. Ads and headers
        // inflate plain layouts.
        if (viewType == TYPE_ITEM) {
            ChattingItemHellobotBinding binding = ChattingItemHellobotBinding.inflate(inflater, parent, false);
            return new ChatItemViewHolder(binding, handler);
        } else if (viewType == TYPE_AD) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chatting_item_ads, parent, false);
            return new ChatAdViewHolder(itemView);
        } else if (viewType == TYPE_HEADER) {
            View itemView = inflater.inflate(R.layout.chatting_header, parent, false);
            return new ChatHeaderViewHolder(itemView);
        } else {
            // TYPE_FOOTER
            View itemView = new View(parent.getContext());
            // The footer has no layout. It is a bare view, as wide as its parent (-1 is
            // MATCH_PARENT) and 12 dp high, that reuses the header holder as an empty spacer.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, (int)Manager.convertDpToPixel(12, parent.getContext())));
            return new ChatHeaderViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ChatBaseViewHolder holder, int position) {
        ChatbotItem item = chatroomList.get(position);
        // A null entry gets the footer type and stays blank, because nothing is bound to it.
        if (item == null) {
            return;
        }
        holder.setData(item);
    }

    @Override
    public int getItemViewType(int position) {
        ChatbotItem item = chatroomList.get(position);
        // The order of checks matters only for null, which is tested first. Any other type that is
        // not a footer, chat item, or ad falls through to the header type.
        if (item == null || item instanceof ChatbotFooter)
            return TYPE_FOOTER;
        if (item instanceof ChatbotData) return TYPE_ITEM;
        else if (item instanceof ChatbotAd) return TYPE_AD;

        return TYPE_HEADER;
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including headers, footers, ads, and nulls, because each takes a
        // row.
        return chatroomList.size();
    }
}
