/*
 * Gives the button row holders of a RecyclerView a shared base. Subclasses bind their own data
 * through setData and call setLeftMargin to space buttons: the item at adapter position 1 gets no
 * left margin, other items get 4dp, and stop buttons keep their margin.
 */
package com.evnetra.hellobot.chatroom.adapter.viewholder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.evnetra.hellobot.chatroom.model.ButtonItem;
import com.evnetra.hellobot.chatroom.model.ButtonStop;
import com.evnetra.hellobot.utils.Manager;

/**
 * Abstract ButtonViewHolder.
 */

abstract public class ButtonBaseViewHolder<T extends ButtonItem> extends RecyclerView.ViewHolder {
    /**
     * Left margin in pixels from the last setLeftMargin call that got past its early return; it
     * stays 0 until then.
     */
    protected int leftMargin = 0;

    public ButtonBaseViewHolder(View itemView) {
        super(itemView);
    }

    abstract public void setData(T data);

    protected void setLeftMargin(T data) {
        final Context context = itemView.getContext();
        // A ButtonStop or a missing context ends the method early, so the item's existing left
        // margin is kept.
        final boolean isValidItem = context != null && !(data instanceof ButtonStop);

        if (!isValidItem)
            return;

        // For example, adapter position 1 gets 0, while position 3 gets 4dp converted to pixels.
        if (getAdapterPosition() == 1)
            leftMargin = 0;
        else
            leftMargin = (int)Manager.convertDpToPixel(4f, context);

        // The cast expects the RecyclerView's own layout params; setting them again applies the
        // new margin.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        lp.leftMargin = leftMargin;
        itemView.setLayoutParams(lp);
    }
}
