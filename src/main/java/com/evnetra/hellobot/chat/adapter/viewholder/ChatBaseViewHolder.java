/*
 * Base for the chat list row holders; each subclass binds one ChatbotItem subtype to its row
 * through setData.
 */
package com.evnetra.hellobot.chat.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.evnetra.hellobot.friends.model.ChatbotItem;

public abstract class ChatBaseViewHolder<T extends ChatbotItem> extends RecyclerView.ViewHolder {

    public ChatBaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(T data);
}
