/*
 * Holds a stop button. If the item view is a ChatStopButton and a ChatHandler is given, the
 * constructor hands the handler to it. Binding only changes the right margin.
 */
package com.evnetra.hellobot.chatroom.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.evnetra.hellobot.chatroom.custom.ChatStopButton;
import com.evnetra.hellobot.chatroom.model.ButtonStop;
import com.evnetra.hellobot.chatroom.utils.ChatHandler;

/**
 * ViewHolder for stop buttons.
 */

public class ButtonStopViewHolder extends ButtonBaseViewHolder<ButtonStop> {
    public ButtonStopViewHolder(View itemView, ChatHandler chatHandler) {
        super(itemView);

        // A view of another type, or a null handler, leaves the button with no handler.
        if (itemView instanceof ChatStopButton) {
            if (chatHandler == null)
                return;

            ((ChatStopButton)itemView).setChatHandler(chatHandler);
        }
    }

    @Override
    public void setData(ButtonStop data) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Left, top and bottom margins are kept and only the right margin comes from the
        // ButtonStop; the base setLeftMargin skips stop buttons.
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, data.getRightMargin(), layoutParams.bottomMargin);
        itemView.setLayoutParams(layoutParams);
    }
}
