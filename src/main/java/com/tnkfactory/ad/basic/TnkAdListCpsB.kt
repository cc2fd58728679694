/*
 * Half-width cps item that places itself as the left or right cell of a pair. setPosition records
 * the side in the direction bit flags from whether the index is even or odd. bind then pads the
 * outer edge by 12.5dp and the inner edge by none.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.style.DpUtil
import com.xwray.groupie.GroupieViewHolder

/**
 * cps 2칸 - left or right 타입
 */
internal open class TnkAdListCpsB: TnkAdListCpsBasic() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_off_ad_list_cps_b
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 6
    }

    override fun setPosition(position: Int) {
        super.setPosition(position)
        // Index 0 sets LEFT and clears RIGHT, and index 3 sets RIGHT and clears LEFT; other bits
        // in direction keep their value.
        if (position%2 == 0) { // left
            direction = direction.or(TnkDirection.LEFT)
            direction = direction.and(TnkDirection.RIGHT.inv())
        }
        else { // right
            direction = direction.and(TnkDirection.LEFT.inv())
            direction = direction.or(TnkDirection.RIGHT)
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        val itemView = viewHolder.itemView
        itemView.apply {
            // Reads the side recorded by setPosition; top and bottom padding stay as they are.
            if ((direction and TnkDirection.LEFT) == TnkDirection.LEFT) { // left
                setPadding(DpUtil.dpToPx(12.5F), paddingTop, DpUtil.dpToPx(0F), paddingBottom)
            }
            else {
                setPadding(DpUtil.dpToPx(0F), paddingTop, DpUtil.dpToPx(12.5F), paddingBottom)
            }
        }
    }


}
