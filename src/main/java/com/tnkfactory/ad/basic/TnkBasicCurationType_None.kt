/*
 * Builds a plain curation section by adding, in order, a header with the curation title, one view
 * item per ad in the given order, and a closing divider; onUpdate always returns false.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.data.view.AdListCuration
import com.tnkfactory.ad.style.ITnkOffAdCuration

class TnkBasicCurationType_None : ITnkOffAdCuration() {
    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun onCreateCuration(
        tnkContext: TnkContext,
        curation: AdListCuration,
        arrAdItem: List<AdListVo>
    ) {
        super.onCreateCuration(tnkContext, curation, arrAdItem)
        add(TnkCurationHeader(curation.crt_title))
        // An empty ad list still produces the header followed directly by the divider.
        arrAdItem.forEach {
            val viewItem = makeViewItem(tnkContext, it)
            add(viewItem)
        }
        add(TnkAdCurationDividerItem())
    }
    override fun onUpdate(): Boolean {
        return false
    }
}
