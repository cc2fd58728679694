/*
 * Holds the skill-slot header row; its layout needs no data, so setData does nothing.
 */
package com.evnetra.hellobot.store.adapter.viewholder;

import android.view.View;

import com.evnetra.hellobot.heart_store.model.StoreSkillSlotHeader;

public class StoreSkillSlotHeaderViewHolder extends StoreBaseViewHolder<StoreSkillSlotHeader> {

    public StoreSkillSlotHeaderViewHolder(View view) {
        super(view);
    }

    @Override
    public void setData(StoreSkillSlotHeader item) {

    }
}
