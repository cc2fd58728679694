/*
 * Full-width footer with a terms area and a close control; tapping close asks the context's
 * navigator to close the offerwall.
 */
package com.tnkfactory.ad.basic

import android.view.View
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkContext
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * 약관 및 닫기 영역
 */
internal class TnkAdListTermsItem(val tnkContext: TnkContext): Item<GroupieViewHolder>() {
    override fun getLayout(): Int {
        return R.layout.com_tnk_off_ad_list_terms
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 12
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // There is no safe call here, so the layout must contain this view or bind throws.
        viewHolder.root.findViewById<View>(R.id.con_tnk_off_ad_list_terms_close).setOnClickListener {
            tnkContext.navi.closeOfferwall()
        }
    }

}
