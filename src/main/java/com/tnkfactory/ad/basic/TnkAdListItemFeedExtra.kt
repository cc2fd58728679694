/*
 * Variant of `TnkAdListBasicItem` that inflates the placement feed item layout instead.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R

class TnkAdListItemFeedExtra: TnkAdListBasicItem() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_placement_adlist_item_feed
    }
}
