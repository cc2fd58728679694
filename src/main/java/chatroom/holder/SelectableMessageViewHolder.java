/*
 * Concrete MessageViewHolder that adds nothing; click reporting and selected-state binding come
 * from the base class.
 */
package chatroom.holder;

import android.view.View;

import chat.ChatListener;

public class SelectableMessageViewHolder extends MessageViewHolder {

    public SelectableMessageViewHolder(View itemView, ChatListener chatListener) {
        super(itemView, chatListener);
    }
}
