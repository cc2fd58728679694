/*
 * Turns a list of button items into three kinds of rows: plain reply buttons, heart buttons for
 * items with a positive coin value, and a stop button built in code. Plain buttons report clicks
 * straight to the ButtonClickListener, while heart buttons report to this adapter through
 * onClickHeartButton. That method needs two taps on the same button: the first selects it and
 * shows a tooltip, and the second passes it on. The selected holder and the selected item are kept
 * in two fields that both onClickHeartButton and onBindViewHolder update, so the highlight follows
 * the item when holders are recycled.
 */
package com.evnetra.hellobot.chatroom.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evnetra.hellobot.R;
import com.evnetra.hellobot.chatroom.adapter.viewholder.ButtonBaseViewHolder;
import com.evnetra.hellobot.chatroom.adapter.viewholder.ButtonHeartViewHolder;
import com.evnetra.hellobot.chatroom.adapter.viewholder.ButtonNormalViewHolder;
import com.evnetra.hellobot.chatroom.adapter.viewholder.ButtonStopViewHolder;
import com.evnetra.hellobot.chatroom.custom.ChatStopButton;
import com.evnetra.hellobot.chatroom.model.ButtonData;
import com.evnetra.hellobot.chatroom.model.ButtonItem;
import com.evnetra.hellobot.chatroom.model.ButtonStop;
import com.evnetra.hellobot.chatroom.utils.ChatHandler;
import com.evnetra.hellobot.chatroom.utils.TooltipHandler;
import com.evnetra.hellobot.utils.Manager;
import com.evnetra.hellobot.utils.analytics.FAManager;

import java.util.ArrayList;

public class ButtonAdapter extends RecyclerView.Adapter<ButtonBaseViewHolder> implements ButtonHeartViewHolder.HeartButtonClickListener {

    /**
     * Receives the chosen button; normal holders call it on every tap, but heart buttons reach it
     * only on the second tap of an already selected button.
     */
    public interface ButtonClickListener {
        void onClickButton(ButtonData button);
    }

    /**
     * Width in dp of the stop button; onCreateViewHolder converts it to pixels along with a fixed
     * 50dp height.
     */
    public static final int STOP_ITEM_MIN_WIDTH = 60;
    public static final int STOP_ITEM_MIN_RIGHT_MARGIN = 0;

    /**
     * The constructor keeps the caller's list reference, and positions index straight into it, so
     * changes the caller makes to the list show here once a notify call is made.
     */
    private final ArrayList<ButtonItem> buttonList;
    private final ButtonClickListener listener;
    private final Context context;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int TYPE_NORMAL = 0;
    private final int TYPE_HEART = 1;
    private final int TYPE_STOP = 2;

    private final TooltipHandler tooltipHandler;
    /**
     * The holder currently drawn as selected, kept so it can be cleared when another heart button
     * is chosen or when it is rebound to a different item.
     */
    private ButtonHeartViewHolder selectedItem = null;
    /**
     * The selected item is kept apart from its holder because a holder can be recycled for another
     * item while the selection must stay with the item.
     */
    private ButtonItem selectedButton = null;
    private final ChatHandler chatHandler;

    public ButtonAdapter(Context context, ArrayList<ButtonItem> buttonList, TooltipHandler tooltipHandler, ChatHandler chatHandler, ButtonClickListener listener) {
        this.context = context;
        this.buttonList = buttonList;
        this.tooltipHandler = tooltipHandler;
        this.chatHandler = chatHandler;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ButtonBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        switch (viewType) {
            case TYPE_NORMAL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.button_item_normal, parent, false);
                return new ButtonNormalViewHolder(view, listener);
            case TYPE_HEART:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.button_item_heart, parent, false);
                return new ButtonHeartViewHolder(view, this);
            // Covers TYPE_STOP as well as any other code; the stop view is created in code rather
            // than inflated, with zero margins.
            default:
                view = new ChatStopButton(parent.getContext());
                int height = (int) Manager.convertDpToPixel(50, parent.getContext());
                int width = (int) Manager.convertDpToPixel(STOP_ITEM_MIN_WIDTH, parent.getContext());
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, height);
                layoutParams.setMargins(0, 0, 0, 0);
                view.setLayoutParams(layoutParams);
                return new ButtonStopViewHolder(view, chatHandler);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ButtonBaseViewHolder holder, int position) {
        // A null item still counts as a stop row in getItemViewType, but binding returns early
        // here, leaving the holder's earlier data and tag in place.
        ButtonItem button = buttonList.get(position);
        if (button == null) {
            return;
        }

        // The item is stored as the tag so a recycled holder records which item it now shows.
        holder.itemView.setTag(button);
        holder.setData(button);

        // Restores the selected state when the selected item is bound to any holder, and clears a
        // selected holder that is rebound to another item; the match uses equals on the items.
        if (holder instanceof ButtonHeartViewHolder) {
            ButtonHeartViewHolder heartHolder = (ButtonHeartViewHolder) holder;
            if (selectedButton != null && selectedButton.equals(button)) {
                heartHolder.setSelected(true);
                selectedItem = heartHolder;
            } else if (heartHolder == selectedItem) {
                heartHolder.setSelected(false);
                selectedItem = null;
            }
        }
    }

    @Override
    public int getItemCount() {
        return buttonList.size();
    }

    @Override
    public int getItemViewType(int position) {
        ButtonItem item = buttonList.get(position);
        // Every item that is not null and not a ButtonStop is cast to ButtonData, so any other
        // ButtonItem subclass would throw ClassCastException here.
        if (item == null || item instanceof ButtonStop) {
            return TYPE_STOP;
        }

        ButtonData button = (ButtonData)item;

        // For example, a coin value of 3 gives a heart row, while 0 or a negative value gives a
        // normal row.
        if (button.getCoin() > 0) {
            return TYPE_HEART;
        }

        return TYPE_NORMAL;
    }

    @Override
    public void onClickHeartButton(ButtonData button, ButtonHeartViewHolder viewHolder) {
        // With no listener, heart taps do nothing at all, not even selection.
        if (listener == null) {
            return;
        }

        // A tap on the already selected holder logs the second-tap event and sends the reply; the
        // selection stays as it is.
        if (viewHolder.isSelected()) {
            FAManager.selectHeartReply(context, FAManager.Friends.SELECT_REPLY_WITH_HEART_SECOND.value, button);
            listener.onClickButton(button);
        } else {
            FAManager.selectHeartReply(context, FAManager.Friends.SELECT_REPLY_WITH_HEART_FIRST.value, button);
            // The new holder is selected before the old one is cleared, so at most one heart
            // button stays highlighted.
            viewHolder.setSelected(true);
            if (tooltipHandler != null) {
                tooltipHandler.showTooltip(viewHolder.itemView, button);
            }

            if (selectedItem != null) {
                selectedItem.setSelected(false);
            }
            selectedItem = viewHolder;
            selectedButton = button;
        }
    }
}
