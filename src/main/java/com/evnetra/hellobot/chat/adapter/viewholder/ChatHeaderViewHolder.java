/*
 * Row holder for the chat list separator; setData is empty, so the row's content comes only from
 * its layout.
 */
package com.evnetra.hellobot.chat.adapter.viewholder;

import android.view.View;

import com.evnetra.hellobot.friends.model.ChatbotItem;

public class ChatHeaderViewHolder extends ChatBaseViewHolder<ChatbotItem> {

    public ChatHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ChatbotItem data) {

    }
}
