/*
 * Shows the chatbot typing row: an animated GIF loaded once when the holder is built, and a date
 * header. The header is stamped with the current time at bind, and it is shown when
 * TimeVisibilityChecker allows it for this row's position.
 */
package com.evnetra.hellobot.chatroom.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.model.MessageData;
import com.evnetra.hellobot.chatroom.utils.OnTypingChangeListener;
import com.evnetra.hellobot.chatroom.utils.TimeVisibilityChecker;
import com.evnetra.hellobot.utils.parser.DateParser;

import java.util.Date;

/**
 * ViewHolder for Chatbot typing.
 */

public class MessageTypingViewHolder extends MessageBaseViewHolder {
    private final TextView date;
    private final ImageView typing;
    private final TimeVisibilityChecker timeChecker;

    public MessageTypingViewHolder(View itemView, OnTypingChangeListener listener, TimeVisibilityChecker timeChecker) {
        super(itemView, listener);
        this.timeChecker = timeChecker;

        date = (TextView) itemView.findViewById(R.id.message_date);
        typing = (ImageView) itemView.findViewById(R.id.chatbot_typing);

        // The animation is the same for every bind, so it is loaded once in the constructor as an
        // animated GIF.
        Glide.with(context)
                .asGif()
                .load(R.drawable.typing)
                .into(typing);
    }

    @Override
    public void setData(MessageData data) {
        // Same offset as the other message holders: adapter position minus one.
        final int position = getAdapterPosition() - 1;
        // The message's ctime is not used; the row is dated with the time at which it is bound.
        Date now = new Date();

        // The format string is read from the context here, not from ResourceProvider as in the
        // chatbot holder.
        date.setText(DateParser.dateToString(context.getString(R.string.chat_message_date_format), now));
        if (timeChecker.showDate(position))
            date.setVisibility(View.VISIBLE);
        else
            date.setVisibility(View.GONE);
    }
}
