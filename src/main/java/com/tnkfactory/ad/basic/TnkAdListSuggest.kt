/*
 * Subclass of TnkAdListBasicItem that replaces only the layout, using the suggest variant.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R

class TnkAdListSuggest : TnkAdListBasicItem() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_suggest
    }
}
