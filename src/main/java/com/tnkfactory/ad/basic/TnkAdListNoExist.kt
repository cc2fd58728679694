/*
 * Groupie list row that shows a fixed not-exist layout, binds no data, and asks for 12 grid spans.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

class TnkAdListNoExist : Item<GroupieViewHolder>() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_not_exist
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Returns 12 whatever spanCount is passed in.
        return 12
    }
}
