/*
 * Header row holder. It binds no message data, so setData does nothing, and tapping it still skips
 * typing through the base.
 */
package com.evnetra.hellobot.chatroom.adapter.viewholder;

import android.view.View;

import com.evnetra.hellobot.chatroom.model.MessageData;
import com.evnetra.hellobot.chatroom.utils.OnTypingChangeListener;

/**
 * ViewHolder for header.
 */

public class MessageHeaderViewHolder extends MessageBaseViewHolder {
    public MessageHeaderViewHolder(View itemView, OnTypingChangeListener listener) {
        super(itemView, listener);
    }

    /**
     * Left empty because the header has no message fields to bind.
     */
    @Override
    public void setData(MessageData data) {
    }
}
