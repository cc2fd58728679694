/*
 * Fetches the "offerwall" ad list from the repository, keeps only the ads of the current tab and
 * hands them with the tabs to the fragment. It also tells the fragment when to show or hide its
 * spinner and error view. The presenter registers itself on the view as soon as it is built, so
 * the view can call back at once. Both reloading paths, selectTab and handleActivityResult, set
 * the repository's cacheIsDirty before loading.
 */
package co.vellezo.offerwall.ui.activity.offerwalllist

import android.content.Context
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.AdRepository

/**
 * Loads the offerwall's ads for the list screen and keeps its current tab (by slug; null or "all"
 * is every ad shown on the all tab). It sets itself as the view's presenter.
 */
class OfferwallListPresenter(
    private val adRepository: AdRepository,
    private val view: BaseOfferwallListFragment,
    private val context: Context
) {
    private var currentTab: String? = null
    /**
     * While true a request is pending, and further loadAds calls return at once. Both callbacks
     * clear it before anything else, so a view that has gone away cannot leave it stuck.
     */
    private var loading = false
    private val visibleAdIds = HashSet<Int>()

    init {
        view.presenter = this
    }

    fun currentTab(): String? = currentTab

    /** Sets the tab the list opens on, without loading. */
    fun initTab(slug: String) {
        currentTab = slug
    }

    /** Shows tab slug (null keeps the current one) and loads its ads again. */
    fun selectTab(slug: String?) {
        if (slug != null) currentTab = slug
        adRepository.cacheIsDirty = true
        loadAds()
    }

    fun loadAds() {
        if (loading) return
        loading = true
        view.showLoading(true)
        adRepository.getAdList("offerwall", object : AdDataSource.LoadAdListCallback {
            override fun onAdListLoaded(adList: List<Ad>, tabs: List<Tab>) {
                loading = false
                // Tab filtering happens here, when the answer arrives, so a tab chosen while a
                // request was pending still applies to that request's result.
                if (!view.isReady()) return
                view.showLoading(false)
                view.hideErrorView()
                view.onAdsLoaded(tabs, adsOfCurrentTab(adList, tabs))
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                loading = false
                if (!view.isReady()) return
                view.showLoading(false)
                view.showErrorView()
            }
        })
    }

    private fun adsOfCurrentTab(adList: List<Ad>, tabs: List<Tab>): List<Ad> {
        val tab = tabs.firstOrNull { it.slug == currentTab }
        // A slug missing from tabs falls back too: with currentTab "sports" and no tab of that
        // slug, the all-tab ads are shown.
        if (currentTab == null || currentTab == "all" || tab == null) return adList.filter { it.showOnAllTab() }
        return adList.filter { it.tabId == tab.id }
    }

    /** An ad the user came back from may be done: the list is loaded again. */
    fun handleActivityResult(requestCode: Int, resultCode: Int) {
        adRepository.cacheIsDirty = true
        loadAds()
    }

    /** Notes an ad the user has seen on this screen. */
    fun onAdVisible(ad: Ad) {
        visibleAdIds.add(ad.id)
    }

    /** The repository keeps no running request to stop. */
    fun unsubscribe() {
    }
}
