/*
 * Groupie row with previous and next controls that labels the current page and the page count for
 * entries grouped six per page. A click passes -1 or +1 to onClickView and then redraws both
 * labels from nowPageNum and maxPageNum, so the callback owner must update nowPageNum before it
 * returns or the label stays the same.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.widget.TextView
import com.tnkfactory.ad.R
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

class TnkAdListPageControlCps(var maxCount: Int, val type: Int,
                              val onClickView: (offset: Int) -> Unit
) : Item<GroupieViewHolder>()  {
    /**
     * Integer division, so maxCount 14 gives 2 and a partial last page is not counted; it is set
     * once at construction, so later changes to maxCount leave it unchanged.
     */
    var maxPageNum: Int = maxCount / 6
    var nowPageNum = 0

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_curation_control_cps_primary
    }

    // The page number itself is updated by the onClickView callback owner
    private fun onPrevClick(tvPageCur: TextView?, tvPageMax: TextView?, view: View) {
        onClickView(-1)
        tvPageCur?.text = "" + (nowPageNum + 1)
        tvPageMax?.text = " / " + (maxPageNum)
    }

    private fun onNextClick(tvPageCur: TextView?, tvPageMax: TextView?, view: View) {
        onClickView(1)
        tvPageCur?.text = "" + (nowPageNum + 1)
        tvPageMax?.text = " / " + (maxPageNum)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val tvPageCur = viewHolder.itemView.findViewById<View>(R.id.tnk_tv_page_position_idx) as? TextView
        val tvPageMax = viewHolder.itemView.findViewById<View>(R.id.tnk_tv_page_position_size) as? TextView
        val prev = viewHolder.itemView.findViewById<View>(R.id.com_tnk_off_page_control_left) as? View
        val curr = viewHolder.itemView.findViewById<View>(R.id.com_tnk_off_page_control_right) as? View

        // Every bind resets the label to 1, whatever nowPageNum holds.
        tvPageCur?.text = "1"
        tvPageMax?.text = " / " + (maxPageNum)

        prev?.setOnClickListener {
            onPrevClick(tvPageCur, tvPageMax, it)
        }
        curr?.setOnClickListener {
            onNextClick(tvPageCur, tvPageMax, it)
        }
    }
}
