/*
 * Common parent of the More screen holders: subclasses bind through setData, and the header
 * holders shrink themselves with setHeaderHeight when the charge button is shown.
 */
package com.evnetra.hellobot.more.adapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.evnetra.hellobot.more.model.MoreData;
import com.evnetra.hellobot.utils.Manager;

public abstract class MoreBaseViewHolder extends RecyclerView.ViewHolder {

    public MoreBaseViewHolder(View itemView) {
        super(itemView);
    }

    protected void setHeaderHeight(View v, boolean isShowFreeChargeButton) {
        if (!isShowFreeChargeButton || v.getContext() == null) {
            return;
        }

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) v.getLayoutParams();
        // Subtracts 8dp, converted to pixels, from the view's current height; the cast holds
        // because inflating against the RecyclerView parent gives rows RecyclerView.LayoutParams.
        params.height = (int) (params.height - Manager.convertDpToPixel(8, v.getContext()));
        v.setLayoutParams(params);
    }

    public abstract void setData(MoreData data, boolean isShowFreeChargeButton);
}
