/*
 * RecyclerView holder base class; each subclass binds one item of type T to the held view through
 * setData.
 */
package com.evnetra.hellobot.utils.custom;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public abstract class ViewHolder<T> extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(final T data);
}
