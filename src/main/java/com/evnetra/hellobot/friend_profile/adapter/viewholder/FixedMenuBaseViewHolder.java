/*
 * FixedMenuAdapter calls setData with the row's entry on every bind; the base keeps no state, so
 * each subclass holds its own binding.
 */
package com.evnetra.hellobot.friend_profile.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.evnetra.hellobot.friend_profile.model.FixedMenuItem;

/**
 * This is the base holder for fixed-menu rows. T is the concrete item type that each subclass
 * binds.
 */
public abstract class FixedMenuBaseViewHolder<T extends FixedMenuItem> extends RecyclerView.ViewHolder {

    public FixedMenuBaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(T data);
}
