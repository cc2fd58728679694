/*
 * Binds a heart button that shows a label and a coin count. A click takes the ButtonData from the
 * item view's tag and passes it, with this holder, to the HeartButtonClickListener, so the
 * listener can call setSelected. Selection moves a 6dp margin from the top to the bottom of the
 * item. The sum of top and bottom margins stays the same, so the button looks raised while the row
 * height does not change.
 */
package com.evnetra.hellobot.chatroom.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.model.ButtonData;
import com.evnetra.hellobot.utils.Manager;

/**
 * ViewHolder for heart buttons.
 */

public class ButtonHeartViewHolder extends ButtonBaseViewHolder<ButtonData> {

    public interface HeartButtonClickListener {
        /**
         * The holder is passed along so the receiver can change this button's selection.
         */
        void onClickHeartButton(ButtonData buttonData, ButtonHeartViewHolder holder);
    }

    private final TextView text;
    private final TextView coin;
    /**
     * 6dp converted to pixels once and reused on every selection change.
     */
    private final int verticalMargin;

    public ButtonHeartViewHolder(View itemView, final HeartButtonClickListener heartListener) {
        super(itemView);
        verticalMargin = (int)Manager.convertDpToPixel(6f, itemView.getContext());
        text = itemView.findViewById(R.id.button_text);
        coin = itemView.findViewById(R.id.button_coin);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click does nothing when there is no listener or the tag is not a ButtonData;
                // isInstance is also false for a null tag.
                if (heartListener == null || !ButtonData.class.isInstance(view.getTag()))
                    return;

                ButtonData buttonData = (ButtonData)view.getTag();
                if (buttonData == null)
                    return;

                heartListener.onClickHeartButton(buttonData, ButtonHeartViewHolder.this);
            }
        });
    }

    @Override
    public void setData(ButtonData data) {
        setLeftMargin(data);
        text.setText(data.getText());
        // The coin count is turned into a string first, because setText with a bare int would
        // treat it as a string resource id.
        coin.setText(Integer.toString(data.getCoin()));
    }

    public void setSelected(boolean value) {
        // Returns when the state is unchanged, so margins are not set again for nothing.
        if (isSelected() == value)
            return;

        itemView.setSelected(value);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Selected means top 0 and bottom verticalMargin, and unselected is the reverse.
        if (value) {
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = verticalMargin;
        } else {
            layoutParams.topMargin = verticalMargin;
            layoutParams.bottomMargin = 0;
        }

        itemView.setLayoutParams(layoutParams);
    }

    /**
     * Selection state lives on the item view's own selected flag, not in a field.
     */
    public boolean isSelected() {
        return itemView.isSelected();
    }
}
