/*
 * Half-width cps item that reuses the base cps binding and changes only the layout and a fixed
 * span of 6.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R

/**
 * cps A 타입(반 너비)
 */
internal open class TnkAdListCpsA: TnkAdListCpsBasic() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_off_ad_list_cps_a
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 6
    }


}
