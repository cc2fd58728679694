/*
 * A plain holder shared by the list screen's parts. The header's clicks pass through it: "my"
 * clicks go to whatever listener is set, and close goes to the context's navigator.
 */
package com.tnkfactory.ad

import androidx.lifecycle.MutableLiveData
import com.tnkfactory.ad.rwd.PubInfo
import com.tnkfactory.ad.rwd.data.MultiCampaignJoinListItem

/**
 * State of the offerwall list screen shared with its header and toolbar: title, filter, publisher
 * info, the multi-join campaigns and the header's clicks.
 */
class TnkAdListModel(val tnkContext: TnkContext) {
    var headerTitle: String = ""

    val rwdFilter = TnkRwdFilter()

    var pubInfo = PubInfo()

    val multiJoinItems = MutableLiveData<ArrayList<MultiCampaignJoinListItem>>()

    /**
     * Starts false, so the join list stays hidden until something sets it.
     */
    val showJoinListItem = MutableLiveData(false)

    /** Runs when "my" (the user's history page, by index) is clicked. */
    var onMyClickListener: ((page: Int) -> Unit)? = null

    /**
     * Does nothing until onMyClickListener is set.
     */
    fun onClickMy(page: Int) {
        onMyClickListener?.invoke(page)
    }

    fun onClickClose() {
        tnkContext.navi.closeOfferwall()
    }
}
