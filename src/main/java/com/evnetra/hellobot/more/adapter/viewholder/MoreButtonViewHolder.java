/*
 * Holder for the free-charge button row and the base class of MoreSettingViewHolder, so setting
 * rows send their clicks through the same listener.
 */
package com.evnetra.hellobot.more.adapter.viewholder;

import android.view.View;

import com.evnetra.hellobot.more.adapter.MoreAdapter;
import com.evnetra.hellobot.more.model.MoreData;

public class MoreButtonViewHolder extends MoreBaseViewHolder {


    public MoreButtonViewHolder(View v, final MoreAdapter.SettingClickListener listener) {
        super(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the MoreData from the tag set in onBindViewHolder; untagged views and
                // header entries are ignored, so only menu entries reach the listener.
                if (listener == null || !MoreData.class.isInstance(v.getTag())) {
                    return;
                }

                MoreData data = (MoreData) v.getTag();
                if (data.getType() == MoreData.Type.After || data.getType() == MoreData.Type.Before) {
                    return;
                }

                listener.onClickSetting(data);
            }
        });
    }

    /**
     * The button row is not filled from its data.
     */
    @Override
    public void setData(MoreData data, boolean isShowFreeChargeButton) {

    }
}
