/*
 * Footer row holder. It shows no message data, so setData does nothing, and only the base
 * tap-to-skip-typing applies.
 */
package com.evnetra.hellobot.chatroom.adapter.viewholder;

import android.view.View;

import com.evnetra.hellobot.chatroom.model.MessageData;
import com.evnetra.hellobot.chatroom.utils.OnTypingChangeListener;

/**
 * ViewHolder for footer.
 */

public class MessageFooterViewHolder extends MessageBaseViewHolder {
    public MessageFooterViewHolder(View itemView, OnTypingChangeListener listener) {
        super(itemView, listener);
    }

    /**
     * Left empty because the footer has no message fields to bind.
     */
    @Override
    public void setData(MessageData data) {
    }
}
