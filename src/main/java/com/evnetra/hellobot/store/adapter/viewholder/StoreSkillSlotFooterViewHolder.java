/*
 * Holds the skill-slot footer row; its layout needs no data, so binding does nothing.
 */
package com.evnetra.hellobot.store.adapter.viewholder;

import android.view.View;

import com.evnetra.hellobot.store.model.StoreSkillSlotFooter;

public class StoreSkillSlotFooterViewHolder extends StoreBaseViewHolder<StoreSkillSlotFooter> {
    public StoreSkillSlotFooterViewHolder(View view) {
        super(view);

    }

    @Override
    public void setData(StoreSkillSlotFooter item) {

    }
}
