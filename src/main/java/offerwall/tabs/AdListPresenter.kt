/*
 * Tab pages reach this through their parent view and queue the ads they showed with queueAdEvent.
 * createFragment builds the page for a given position.
 */
package offerwall.tabs

import androidx.fragment.app.Fragment
import co.vellezo.offerwall.data.Ad

/** Loads the offerwall's tabs and ads for the list (AdListView) and makes each tab's page. */
interface AdListPresenter {
    fun loadAds()

    fun createFragment(position: Int): Fragment

    /** Notes that [ad] was seen in the tab and tag given, to report with the next impressions. */
    fun queueAdEvent(ad: Ad, tabSlug: String, tagSlug: String)

    fun onResume()

    fun onPause()
}
