/*
 * Offer list item that keeps `TnkAdListBasicItem` behaviour but inflates the feed layout.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R

class TnkAdListItemFeed : TnkAdListBasicItem() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_feed
    }

}
