/*
 * Adds blank space after the final list entry as a Groupie item that inflates a fixed layout and
 * binds no data.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * 마지막 항목에 추가하는 여백
 */
internal class TnkAdLastItem: Item<GroupieViewHolder>() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_off_last_item
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Fixed at 12 whatever spanCount is; half-width items return 6.
        return 12
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

    }

}
