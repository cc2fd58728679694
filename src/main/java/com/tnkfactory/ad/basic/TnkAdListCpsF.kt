/*
 * Full-width cps item that adds a visible rank number to the base cps binding.
 */
package com.tnkfactory.ad.basic

import android.widget.TextView
import com.tnkfactory.ad.R
import com.xwray.groupie.GroupieViewHolder

internal class TnkAdListCpsF: TnkAdListCpsBasic() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_off_ad_list_cps_f
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)

        val v = viewHolder.itemView.findViewById<TextView>(R.id.com_tnk_off_list_cps_reward_number)
        v?.run {
            // Shows a 1-based rank: mPosition 0 is displayed as 1 and 4 as 5; if the layout has no
            // number view, this step is skipped.
            text = "" + (mPosition+1)
        }
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 12
    }

}
