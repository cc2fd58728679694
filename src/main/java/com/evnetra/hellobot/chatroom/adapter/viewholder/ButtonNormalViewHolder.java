/*
 * Binds a plain text button. A click takes the ButtonData from the item view's tag and passes it
 * to ButtonAdapter.ButtonClickListener, and the left margin comes from the base class.
 */
package com.evnetra.hellobot.chatroom.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.adapter.ButtonAdapter;
import com.evnetra.hellobot.chatroom.model.ButtonData;

/**
 * ViewHolder for normal buttons.
 */

public class ButtonNormalViewHolder extends ButtonBaseViewHolder<ButtonData> {
    private final TextView text;

    public ButtonNormalViewHolder(View itemView, final ButtonAdapter.ButtonClickListener listener) {
        super(itemView);

        text = itemView.findViewById(R.id.button_text);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is ignored when there is no listener or the tag is not a ButtonData.
                if (listener == null || !ButtonData.class.isInstance(view.getTag())) {
                    return;
                }

                ButtonData buttonData = (ButtonData)view.getTag();
                if (buttonData == null)
                    return;

                listener.onClickButton(buttonData);
            }
        });
    }

    @Override
    public void setData(ButtonData data) {
        // The margin depends on the adapter position, so it is worked out again on every bind.
        setLeftMargin(data);
        text.setText(data.getText());
    }
}
