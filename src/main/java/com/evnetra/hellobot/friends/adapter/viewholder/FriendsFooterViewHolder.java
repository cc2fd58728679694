/*
 * Holder for the blank footer spacer; setData is empty because the row has no content to bind.
 */
package com.evnetra.hellobot.friends.adapter.viewholder;

import android.view.View;

import com.evnetra.hellobot.friends.model.ChatbotFooter;

public class FriendsFooterViewHolder extends FriendsBaseViewHolder<ChatbotFooter> {
    public FriendsFooterViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(ChatbotFooter data) {
    }
}
