/*
 * Promotion cell for the basic ad list that spans six grid columns. After the base bind, it either
 * hides its content for an entry with no app or sets horizontal padding from its direction bits.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.view.ViewGroup
import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.style.DpUtil
import com.xwray.groupie.GroupieViewHolder

internal class TnkCurationPromotion : TnkAdListBasicItem() {

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        // Always six, whatever spanCount the grid passes in.
        return 6
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_promotion
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        (viewHolder.root as ViewGroup).apply {
            // An appId of 0 keeps the cell's space but hides its first child (INVISIBLE, not GONE)
            // and returns before any padding is set.
            if (adItem.appId == 0L) {
                getChildAt(0).visibility = View.INVISIBLE
                return
            } else {
                getChildAt(0).visibility = View.VISIBLE
            }
            // Bit test on direction: with LEFT set, the start gets 20dp and the end 5dp. Otherwise
            // the start gets 5dp and the end 20dp.
            if (direction and TnkDirection.LEFT == TnkDirection.LEFT) {
                val start = DpUtil.dpToPx(20f)
                val end = DpUtil.dpToPx(5f)
                setPadding(start, paddingTop, end, paddingBottom)
            } else {
                val start = DpUtil.dpToPx(5f)
                val end = DpUtil.dpToPx(20f)
                setPadding(start, paddingTop, end, paddingBottom)
            }
        }

    }
}
