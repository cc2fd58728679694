/*
 * Full-width Groupie row that shows a terms error layout; its close control shuts the offerwall
 * through the navigator held by tnkContext.
 */
package com.tnkfactory.ad.basic

import android.view.View
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkContext
import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder

class TnkAdListTermsErrorItem(val tnkContext: TnkContext) : Item<GroupieViewHolder>() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_terms_error
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The layout must contain con_tnk_off_ad_list_terms_close, because the listener is set
        // without a null check.
        viewHolder.root
            .findViewById<View>(R.id.con_tnk_off_ad_list_terms_close).apply {
                setOnClickListener {
                    onCloseClick(it)
                }
            }
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 12
    }

    /**
     * Closing is handled entirely by tnkContext.navi, and the clicked view is not used.
     */
    private fun onCloseClick(view: View) {
        tnkContext.navi.closeOfferwall()
    }
}
