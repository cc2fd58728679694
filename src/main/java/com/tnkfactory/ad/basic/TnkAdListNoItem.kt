/*
 * Groupie list row that puts a caller-supplied message into the no-item layout and takes 12 grid
 * spans.
 */
package com.tnkfactory.ad.basic

import android.widget.TextView
import com.tnkfactory.ad.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

class TnkAdListNoItem(val msg: String) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_no_item
    }

    /**
     * If the layout has no view with this id, findViewById gives null and the text is left unset.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        (viewHolder.root.findViewById<TextView>(R.id.com_tnk_adlist_popular_script) as TextView?)?.text = msg
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 12
    }
}
