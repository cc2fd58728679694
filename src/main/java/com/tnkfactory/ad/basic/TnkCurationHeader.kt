/*
 * Groupie list item that renders the primary curation header layout and, on each bind, writes the
 * stored title into tv_title, doing nothing if that view is missing or not a TextView.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.widget.TextView
import com.tnkfactory.ad.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TnkCurationHeader(val title: String) : Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        (viewHolder.itemView.findViewById<View>(R.id.tv_title) as? TextView)?.apply {
            text = title
        }
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_curation_header_primary
    }

}
