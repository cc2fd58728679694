/*
 * Built with the repository and its page, it makes itself the page's presenter. The page then
 * calls loadAds on each resume, and onAdShown for each bound row, which goes on to the parent's
 * presenter.
 */
package offerwall.list

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.AdRepository
import offerwall.tabs.BaseAdFragment

/**
 * Fills one tab's page ([view]) with the tab's ads from the repository's cache, which the tabbed
 * list (parentView's presenter) loads; shown ads go to that presenter's impressions.
 */
class TabAdListPresenter(
    private val repository: AdRepository,
    private val view: AdListFragment
) {
    /** The tab this page shows. */
    var tabSlug: String = "all"

    /** The tab the offerwall was opened on, when it is this page's. */
    var pendingTabSlug: String = ""

    /**
     * Must be set before the first row is bound, because onAdShown reads it.
     */
    lateinit var parentView: BaseAdFragment

    init {
        // Wiring happens at construction, so the page's first onResume after this can load.
        view.presenter = this
    }

    fun loadAds() {
        // Only the cache for tabSlug is read here.
        repository.getCachedAdList(tabSlug, object : AdDataSource.LoadAdListCallback2 {
            override fun onAdListLoaded(adList: List<Ad>, tabs: List<Tag>) {
                // The cache can answer after the page has gone.
                if (!view.isAdded) return
                view.showAds(adList)
            }

            // A failed read leaves the page showing whatever it had before.
            override fun onDataNotAvailable(throwable: Throwable) {
            }
        })
    }

    fun onAdShown(ad: Ad) {
        // The ad is queued under this page's tabSlug, with "all" as the tag slug.
        parentView.presenter.queueAdEvent(ad, tabSlug, "all")
    }
}
