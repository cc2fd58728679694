/*
 * Binds a user message. The date header text comes from the message's ctime and is shown when
 * TimeVisibilityChecker allows it for the position. Tarot messages then show the image view and
 * hide the text; other types show their text. Data that is not a UserMessageData is not bound at
 * all.
 */
package com.evnetra.hellobot.chatroom.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.model.MessageData;
import com.evnetra.hellobot.chatroom.model.UserMessageData;
import com.evnetra.hellobot.chatroom.utils.OnTypingChangeListener;
import com.evnetra.hellobot.chatroom.utils.TimeVisibilityChecker;
import com.evnetra.hellobot.utils.parser.DateParser;

/**
 * ViewHolder for user messages.
 */

public class MessageUserViewHolder extends MessageBaseViewHolder {
    private final TextView text;
    private final TextView date;
    private final ImageView image;
    private final TimeVisibilityChecker timeChecker;

    public MessageUserViewHolder(View itemView, OnTypingChangeListener listener, TimeVisibilityChecker timeChecker) {
        super(itemView, listener);
        this.timeChecker = timeChecker;
        text = itemView.findViewById(R.id.message_user_text);
        image = itemView.findViewById(R.id.message_user_image);
        date = itemView.findViewById(R.id.message_date);
    }

    @Override
    public void setData(MessageData data) {
        // Returning here leaves a recycled view showing whatever the previous bind put in it.
        if (!UserMessageData.class.isInstance(data))
            return;

        // Same offset as the other message holders, so adapter position 4 asks the checker about
        // index 3.
        final int position = getAdapterPosition() - 1;
        UserMessageData userMessageData = (UserMessageData)data;

        date.setText(DateParser.dateToString(context.getString(R.string.chat_message_date_format), data.getCtime()));

        if (timeChecker.showDate(position))
            date.setVisibility(View.VISIBLE);
        else
            date.setVisibility(View.GONE);

        // For Tarot only visibility changes; no image source is set in this method.
        if (userMessageData.getType() == MessageData.Type.Tarot) {
            image.setVisibility(View.VISIBLE);
            text.setVisibility(View.GONE);
        }
        else {
            // Other types hide the image and show the message text from getText.
            image.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
            text.setText(userMessageData.getText());
        }
    }
}
