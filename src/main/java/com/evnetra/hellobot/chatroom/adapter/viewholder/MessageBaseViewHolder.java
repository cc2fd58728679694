/*
 * Base for chat message holders. It keeps the application context for subclasses and makes a tap
 * anywhere on a message row call skipTyping on the listener.
 */
package com.evnetra.hellobot.chatroom.adapter.viewholder;

import android.content.Context;
import android.view.View;

import com.evnetra.hellobot.chatroom.model.MessageData;
import com.evnetra.hellobot.chatroom.utils.OnTypingChangeListener;
import com.evnetra.hellobot.utils.custom.ViewHolder;

/**
 * Base ViewHolder for chat room.
 */

abstract public class MessageBaseViewHolder extends ViewHolder<MessageData> {
    /**
     * The application context is kept, so holding it does not keep the view's activity referenced.
     */
    protected final Context context;

    public MessageBaseViewHolder(View itemView, final OnTypingChangeListener listener) {
        super(itemView);
        context = itemView.getContext().getApplicationContext();

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row type that extends this class, footer and header included, skips typing
                // on tap.
                listener.skipTyping();
            }
        });
    }
}
