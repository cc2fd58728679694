/*
 * List item variant that only swaps the base item's layout.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R

class TnkAdListE: TnkAdListBasicItem() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_off_ad_list_e
    }

}
