/*
 * Spacer row for a Groupie list: on every bind it resizes its dummy view to the parent's full
 * width and to the `height` passed in, which defaults to 0.
 */
package com.tnkfactory.ad.basic

import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View
import android.view.ViewGroup

import com.tnkfactory.ad.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TnkAdListEmptyItem(var height: Int = 0) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int = R.layout.com_tnk_offerwall_empty_item

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Always returns 12 spans, whatever `spanCount` or `position` is.
        return 12
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val vDummy = viewHolder.root.findViewById<View>(R.id.com_tnk_off_row_empty_item_dummy)
        vDummy.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    }
}
