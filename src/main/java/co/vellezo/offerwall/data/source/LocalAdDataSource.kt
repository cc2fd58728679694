/*
 * Extends the ad source contract with the write, emptiness and synchronous read operations that
 * AdRepository uses to cache remote results, and with storage for publisher app configs.
 */
package co.vellezo.offerwall.data.source

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Placement
import co.vellezo.offerwall.data.PubAppConfig
import co.vellezo.offerwall.data.Tab

interface LocalAdDataSource : AdDataSource {
    fun clear()

    fun saveAdList(adList: List<Ad>)

    fun saveTabList(tabList: List<Tab>?): String

    fun savePlacementList(placementList: List<Placement>)

    fun saveAd(ad: Ad)

    fun isEmpty(): Boolean

    fun isPlacementEmpty(): Boolean

    fun getAdListWithSync(): List<Ad>

    fun getPubAppConfigs(): List<PubAppConfig>

    fun setPubAppConfigs(configs: List<PubAppConfig>): Boolean
}
