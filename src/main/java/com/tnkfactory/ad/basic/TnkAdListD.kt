/*
 * Full-width curation entry that uses the base list item's binding with its own layout and a fixed
 * span of 12.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R
import com.xwray.groupie.GroupieViewHolder

class TnkAdListD: TnkAdListBasicItem() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_off_curation_2
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 12
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

    }

}
