/*
 * Full-width header row that shows the message string passed in at construction.
 */
package com.tnkfactory.ad.basic

import android.widget.TextView
import com.tnkfactory.ad.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * 리스트 타이틀 text
 */
class TnkAdListPopular(val msg: String): Item<GroupieViewHolder>() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_adlist_popular
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 12
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The safe call skips the text when the layout has no such view; msg is fixed per item, so
        // rebinding always shows the same text.
        viewHolder.root.findViewById<TextView>(R.id.com_tnk_adlist_popular_script)?.apply {
            text = msg
        }
    }

}
