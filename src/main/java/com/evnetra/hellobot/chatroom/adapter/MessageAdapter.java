/*
 * Shows a chat list framed by a header row at position 0 and a footer row at the end, so adapter
 * position p shows messageList entry p - 1. getItemViewType picks chatbot, user or typing rows for
 * the messages, and onCreateViewHolder inflates the matching holder. User, chatbot and typing
 * holders receive this adapter as a TimeVisibilityChecker and call showDate and showTime with list
 * indexes to decide which timestamps to draw. setMessageList swaps the list on the main thread
 * before notifying.
 */
package com.evnetra.hellobot.chatroom.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.adapter.viewholder.MessageBaseViewHolder;
import com.evnetra.hellobot.chatroom.adapter.viewholder.MessageChatbotViewHolder;
import com.evnetra.hellobot.chatroom.adapter.viewholder.MessageFooterViewHolder;
import com.evnetra.hellobot.chatroom.adapter.viewholder.MessageHeaderViewHolder;
import com.evnetra.hellobot.chatroom.adapter.viewholder.MessageTypingViewHolder;
import com.evnetra.hellobot.chatroom.adapter.viewholder.MessageUserViewHolder;
import com.evnetra.hellobot.chatroom.model.MessageData;
import com.evnetra.hellobot.chatroom.model.UserMessageData;
import com.evnetra.hellobot.chatroom.utils.OnTypingChangeListener;
import com.evnetra.hellobot.chatroom.utils.TimeVisibilityChecker;
import com.evnetra.hellobot.utils.Manager;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<MessageBaseViewHolder> implements TimeVisibilityChecker {
    /**
     * View type codes; header and footer rows carry no message data.
     */
    private final int VIEWTYPE_HEADER = 0;
    private final int VIEWTYPE_CHATBOT = 1;
    private final int VIEWTYPE_USER = 2;
    private final int VIEWTYPE_TYPING = 3;
    private final int VIEWTYPE_FOOTER = 4;

    private ArrayList<MessageData> messageList;
    private final Handler handler;
    private final DisplayMetrics displayMetrics;
    private final int width;
    private final int height;

    private final OnTypingChangeListener listener;

    /**
     * The context is cast to Activity to read the display size, so any other Context throws
     * ClassCastException; the width goes to chatbot holders and the height sizes the footer.
     */
    public MessageAdapter(Context context, ArrayList<MessageData> messageList, OnTypingChangeListener listener) {
        this.messageList = messageList;
        this.listener = listener;

        // Bound to the main looper so setMessageList may be called from any thread.
        handler = new Handler(context.getMainLooper());

        displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
    }

    public void setMessageList(ArrayList<MessageData> messageList) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The list is replaced inside the posted task, right before notifyDataSetChanged,
                // so the list swap and the notify both run on the main thread.
                MessageAdapter.this.messageList = messageList;
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public MessageBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case VIEWTYPE_CHATBOT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item_chatbot, parent, false);
                return new MessageChatbotViewHolder(view, listener, width, this);
            case VIEWTYPE_USER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item_user, parent, false);
                return new MessageUserViewHolder(view, listener, this);
            case VIEWTYPE_TYPING:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_item_typing, parent, false);
                return new MessageTypingViewHolder(view, listener, this);
            case VIEWTYPE_HEADER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_header, parent, false);
                return new MessageHeaderViewHolder(view, listener);
            default:
                // The footer is an empty view as tall as the display, adding that much blank space
                // after the last message.
                view = new View(parent.getContext());
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, height);
                view.setLayoutParams(layoutParams);
                return new MessageFooterViewHolder(view, listener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageBaseViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == VIEWTYPE_HEADER || viewType == VIEWTYPE_FOOTER) {
            return;
        }

        // The header takes position 0, so for example position 1 reads messageList entry 0.
        MessageData message = messageList.get(position - 1);
        if (message == null) {
            return;
        }

        holder.setData(message);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 messages the count is 5: position 0 is the header, 4 is the footer and 1 to 3 are
        // messages.
        if (position == 0) {
            return VIEWTYPE_HEADER;
        }
        else if (position == getItemCount() - 1) {
            return VIEWTYPE_FOOTER;
        }

        MessageData message = messageList.get(position - 1);

        // Only the last message can become a typing row; with 3 messages that is position 3,
        // reading entry 2, and a typing flag on earlier messages is ignored.
        if (position == messageList.size() && message.isTyping()) {
            return VIEWTYPE_TYPING;
        }

        if (message instanceof UserMessageData) {
            return VIEWTYPE_USER;
        }

        return VIEWTYPE_CHATBOT;
    }

    @Override
    public int getItemCount() {
        // Two extra rows for header and footer, so an empty list still yields 2 items.
        return messageList.size() + 2;
    }

    @Override
    public boolean showDate(int index) {
        // Takes a messageList index; entry 0 always shows its date, and any later entry shows it
        // when Manager.daysBetween with the entry before it (held in nextMsg) is nonzero.
        if (index < 1) {
            return true;
        }
        MessageData nextMsg = messageList.get(index - 1);
        MessageData msg = messageList.get(index);

        return Manager.daysBetween(nextMsg.getCtime(), msg.getCtime()) != 0;
    }

    @Override
    public boolean showTime(int index) {
        // The last entry always shows its time; any other entry shows it when the entry after it
        // is a user message or when the minute fields differ. Only minutes are compared, so a
        // chatbot message at 10:05 followed by one at 11:05 hides its time.
        if (index == messageList.size() - 1) {
            return true;
        }
        MessageData msg = messageList.get(index);
        MessageData nextMsg = messageList.get(index + 1);

        return nextMsg instanceof UserMessageData || msg.getCtime().getMinutes() != nextMsg.getCtime().getMinutes();
    }
}
