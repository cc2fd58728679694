/*
 * Binds a chatbot message. The date and time text come from the message's ctime, and
 * TimeVisibilityChecker decides, by position, whether the date header is shown and which color the
 * time gets. Image messages then show a picture sized from the width given to the holder. Question
 * and Text messages show their text, and links in the text view are made clickable.
 */
package com.evnetra.hellobot.chatroom.adapter.viewholder;

import android.content.res.Resources;
import androidx.core.content.ContextCompat;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.model.ImageMessageData;
import com.evnetra.hellobot.chatroom.model.MessageData;
import com.evnetra.hellobot.chatroom.model.QuestionMessageData;
import com.evnetra.hellobot.chatroom.model.TextUserMessageData;
import com.evnetra.hellobot.chatroom.utils.OnTypingChangeListener;
import com.evnetra.hellobot.chatroom.utils.TimeVisibilityChecker;
import resource.ResourceProvider;
import com.evnetra.hellobot.utils.parser.DateParser;

/**
 * ViewHolder for chatbot messages.
 */

public class MessageChatbotViewHolder extends MessageBaseViewHolder {
    private final TextView text;
    private final TextView time;
    private final TextView date;
    private final ImageView image;
    private final Resources resources;
    /**
     * Width in pixels supplied by the creator; image messages use two fifths of it.
     */
    private final int width;
    private final TimeVisibilityChecker timeChecker;

    public MessageChatbotViewHolder(View itemView, OnTypingChangeListener listener, int width, TimeVisibilityChecker timeChecker) {
        super(itemView, listener);
        this.timeChecker = timeChecker;
        this.width = width;
        // Resources taken from ResourceProvider are used here for the date and time format
        // strings.
        resources = ResourceProvider.getInstance(this.context).getResources();
        text = itemView.findViewById(R.id.message_chatbot_text);
        time = itemView.findViewById(R.id.message_chatbot_time);
        date = itemView.findViewById(R.id.message_date);
        image = itemView.findViewById(R.id.message_chatbot_image);

        // The link color does not change between messages, so it is set once here instead of on
        // each bind.
        text.setLinkTextColor(ContextCompat.getColor(context, R.color.link_highlight));
    }

    @Override
    public void setData(MessageData data) {
        // The checker is asked with the adapter position minus one; for example, adapter position
        // 5 asks about index 4, and an unbound holder (NO_POSITION, -1) asks about -2.
        final int position = getAdapterPosition() - 1;

        date.setText(DateParser.dateToString(resources.getString(R.string.chat_message_date_format), data.getCtime()));
        time.setText(DateParser.dateToString(resources.getString(R.string.chat_message_time_format), data.getCtime()));

        if (timeChecker.showDate(position))
            date.setVisibility(View.VISIBLE);
        else
            date.setVisibility(View.GONE);

        // The time is never GONE; when showTime is false its color turns white, so it still takes
        // up its layout space.
        if (timeChecker.showTime(position))
            time.setTextColor(ContextCompat.getColor(context, R.color.gray_500));
        else {
            time.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        // A type not listed here leaves the image, the text and their visibility as the previous
        // bind of this recycled view left them.
        switch (data.getType())
        {
            case Image:
                ImageMessageData imageMessageData = (ImageMessageData)data;
                ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
                // For example, a width of 1000 gives an image width of 400, and a 800x600 picture
                // gets height 400 * 600 / 800 = 300, using integer division.
                layoutParams.width = width * 2 / 5;
                layoutParams.height = layoutParams.width * imageMessageData.getHeight() / imageMessageData.getWidth();
                image.setLayoutParams(layoutParams);
                // Glide loads the URL asynchronously into the image view.
                Glide.with(context).load(imageMessageData.getImageUrl()).into(image);
                image.setVisibility(View.VISIBLE);
                text.setVisibility(View.GONE);
                break;
            case Question:
                QuestionMessageData questionMessageData = (QuestionMessageData)data;
                image.setVisibility(View.GONE);
                text.setVisibility(View.VISIBLE);
                text.setText(questionMessageData.getQuestion());
                break;
            case Text:
                TextUserMessageData textUserMessageData = (TextUserMessageData)data;
                image.setVisibility(View.GONE);
                text.setVisibility(View.VISIBLE);
                text.setText(textUserMessageData.getText());
                break;
        }

        // Linkify runs after every type, image messages included, and turns recognized URLs, email
        // addresses and phone numbers in the text into links.
        Linkify.addLinks(text, Linkify.ALL);
    }
}
