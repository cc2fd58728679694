/*
 * Keeps ads, tabs and placements in memory and hands them back through callbacks, while pub app
 * configs go to SharedPreferences through PubAppConfigStore. saveAdList rebuilds the ad map from
 * scratch. Ads that were already cached keep their old priority, and ads not visible to the user
 * are dropped. savePlacementList carries priorities over in the same way, matched by placement
 * slug. Every ad read goes through getSortedList. saveTabList has to run before getCachedAdList,
 * because a slug with no cached tab produces no callback at all.
 */
package co.vellezo.offerwall.data.source.local

import android.content.Context
import android.content.SharedPreferences

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Placement
import co.vellezo.offerwall.data.PubAppConfig
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.source.AdDataSource.GetAdCallback
import co.vellezo.offerwall.data.source.AdDataSource.LoadAdListCallback
import co.vellezo.offerwall.data.source.AdDataSource.LoadAdListCallback2
import co.vellezo.offerwall.data.source.AdDataSource.LoadPlacementListCallback
import co.vellezo.offerwall.data.source.LocalAdDataSource

import offerwall.sdk.core.OfferwallCore

import rank.PubAppConfigStore

class MemoryCacheAdDataSource : LocalAdDataSource {

    /**
     * Lazy, so OfferwallCore.context must be set before the first config read or write, or
     * checkNotNull throws IllegalStateException.
     */
    private val pref: SharedPreferences by lazy {
        val context: Context = checkNotNull(OfferwallCore.context)
        PubAppConfigStore.preferences(context)
    }

    private var cachedTabList: List<Tab> = emptyList()
    /**
     * Keyed by ad id in insertion order, so a second ad with the same id replaces the first rather
     * than adding a duplicate.
     */
    var cachedAdList: LinkedHashMap<Int, Ad> = LinkedHashMap()
    var cachedPlacementList: List<Placement> = mutableListOf()

    private val PRIORITY_DESC = Comparator { o1: Ad, o2: Ad ->
        o2.priority.compareTo(o1.priority)
    }
    private val COMPLETE = Comparator { o1: Ad, o2: Ad ->
        o1.completed.compareTo(o2.completed)
    }

    override fun getAd(id: Int, from: String, callback: GetAdCallback) {
    }

    override fun getCachedAdList(tabSlug: String, callback: LoadAdListCallback2) {
        // The tab whose slug is "all" matches every ad. An unknown slug leaves the callback
        // uncalled.
        cachedTabList.find { it.slug == tabSlug }?.let { tab ->
            val result = getSortedList().filter { tab.slug == "all" || it.tabId == tab.id }

            callback.onAdListLoaded(result, tab.tagList)
        }
    }

    fun getSortedList(): List<Ad> {
        // The second sort is stable, so ads are grouped by completed (lower value first) and stay
        // in descending priority within each group. For example, A(5, completed), B(3, not
        // completed) and C(1, not completed) end as B, C, A when not completed compares lower.
        return cachedAdList.values.sortedWith(PRIORITY_DESC).sortedWith(COMPLETE)
    }

    override fun getAdListWithSync(): List<Ad> {
        return getSortedList()
    }

    override fun getAdList(from: String, callback: LoadAdListCallback) {
        callback.onAdListLoaded(getSortedList(), cachedTabList)
    }

    override fun saveAd(ad: Ad) {
        cachedAndPerform(ad) {
            // do nothing
        }
    }

    override fun saveAdList(adList: List<Ad>) {
        // Priorities are copied from the old map here, before clear() empties it.
        val newList = adjustPriority(adList)
        cachedAdList.clear()
        newList.forEach { ad ->
            val sdk = OfferwallCore
            val field = ad.isVisible(sdk.instance.params.gender, sdk.instance.params.birthYear)

            // Ads not visible for the user's gender and birth year are dropped, so the cache holds
            // only displayable ads.
            if (field) {
                saveAd(ad)
            }
        }
    }

    /**
     * Placements absent from placementList are dropped, since the whole list is replaced.
     */
    override fun savePlacementList(placementList: List<Placement>) {
        val newList = mutableListOf<Placement>()
        placementList.forEach { placement ->
            val ads = placement.ads
            // Null for a placement seen for the first time, which leaves its ads' priorities as
            // received.
            val cachedAds = cachedPlacementList.find { it.slug == placement.slug }?.ads

            val adjusted = adjustPriority(ads, cachedAds)

            newList.add(Placement(placement.name, placement.slug, adjusted))
        }

        cachedPlacementList = newList
    }

    // Returns the slug of the last selected tab, or "all" when there is none
    override fun saveTabList(tabList: List<Tab>?) : String {
        return tabList?.let {
            // A null tabList leaves cachedTabList untouched. Among several selected tabs, the last
            // one wins.
            cachedTabList = it
            it.lastOrNull { tab ->
                tab.selected
            }?.slug
        } ?: "all"
    }

    override fun isEmpty(): Boolean {
        return cachedAdList.isEmpty()
    }

    override fun isPlacementEmpty(): Boolean {
        return cachedPlacementList.isEmpty()
    }

    override fun getPlacementList(callback: LoadPlacementListCallback) {
        callback.onPlacementListLoaded(cachedPlacementList)
    }

    /**
     * Only the ad map is cleared. Tabs and placements stay cached.
     */
    override fun clear() {
        cachedAdList.clear()
    }

    // Keeps the priority of ads that were already cached
    private fun adjustPriority(newAdList: List<Ad>, cachedAdList: List<Ad>?): List<Ad> {
        // Mutates the incoming ads in place, matched by id. For example, cached id 7 with priority
        // 10 and new id 7 with priority 2 yields id 7 with priority 10.
        return newAdList.map { newAd ->
            cachedAdList?.find { it.id == newAd.id }?.apply {
                newAd.priority = priority
            }

            newAd
        }
    }

    /**
     * Same carry-over, but it looks up the current ad map by id instead of a list.
     */
    private fun adjustPriority(adList: List<Ad>): List<Ad> {
        return adList.map { newAd ->
            cachedAdList[newAd.id]?.apply {
                newAd.priority = priority
            }

            newAd
        }
    }

    /**
     * The ad is stored before perform runs, so perform already sees it in cachedAdList.
     */
    fun cachedAndPerform(ad: Ad, perform: (Ad) -> Unit) {
        cachedAdList[ad.id] = ad
        perform(ad)
    }

    override fun setPubAppConfigs(configs: List<PubAppConfig>): Boolean {
        return PubAppConfigStore.setConfigs(pref, configs)
    }

    override fun getPubAppConfigs(): List<PubAppConfig> {
        return PubAppConfigStore.getConfigs(pref)
    }
}
