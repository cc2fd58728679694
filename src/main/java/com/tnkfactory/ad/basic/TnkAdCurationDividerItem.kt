/*
 * Groupie item that inflates the primary curation divider layout and binds no data.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TnkAdCurationDividerItem : Item<GroupieViewHolder>() {

    /**
     * Fixed at 12 spans, whatever the grid's span count or position.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 12
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_curation_divider_primary
    }
}
