/*
 * Binds the header shown before sign-up: it has no data to show, only a click listener and the
 * shorter height used when the charge button is shown.
 */
package com.evnetra.hellobot.more.adapter.viewholder;

import android.view.View;

import com.evnetra.hellobot.more.model.MoreData;

public class MoreBeforeViewHolder extends MoreBaseViewHolder {

    public MoreBeforeViewHolder(View v, View.OnClickListener listener) {
        super(v);
        v.setOnClickListener(listener);
    }

    @Override
    public void setData(MoreData data, boolean isShowFreeChargeButton) {
        setIsRecyclable(false);

        setHeaderHeight(itemView, isShowFreeChargeButton);
    }

}
