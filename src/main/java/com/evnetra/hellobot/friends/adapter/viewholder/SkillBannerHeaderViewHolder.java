/*
 * Holder for the blank spacer at each end of the banner list; setData has nothing to bind.
 */
package com.evnetra.hellobot.friends.adapter.viewholder;

import android.view.View;

import com.evnetra.hellobot.friends.model.BannerHeader;

public class SkillBannerHeaderViewHolder extends SkillBannerBaseViewHolder<BannerHeader> {

    public SkillBannerHeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(BannerHeader data) {

    }
}
