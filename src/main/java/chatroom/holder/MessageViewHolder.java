/*
 * Base holder for chat message rows. A click on the row reports the holder's adapter position to
 * the ChatListener, and bind mirrors the item's selected state onto the row view.
 */
package chatroom.holder;

import android.content.Context;
import android.view.View;

import com.evnetra.hellobot.chatroom.model.message.MessageItem;

import com.evnetra.hellobot.util.custom.CustomViewHolder;

import chat.ChatListener;

public abstract class MessageViewHolder extends CustomViewHolder {
    protected final Context context;

    public MessageViewHolder(View itemView, ChatListener chatListener) {
        super(itemView);
        // The application context is stored, so this field holds no reference to the activity
        // context of the view.
        context = itemView.getContext().getApplicationContext();
        itemView.setOnClickListener(view -> onItemClicked(chatListener, view));
    }

    private void onItemClicked(ChatListener chatListener, View view) {
        chatListener.onItemPositionChanged(getAdapterPosition());
    }

    public void bind(MessageItem item) {
        // A null item leaves the row's previous selected state unchanged.
        if (item == null) return;
        itemView.setSelected(item.isSelected());
    }

    /**
     * Empty hooks that subclasses may override for attachment and recycling.
     */
    public void onViewAttached() {
    }

    public void onRecycled() {
    }
}
