/*
 * Declares the callback-based contract for loading ad lists, a single ad and placements. Each
 * request answers through its callback, with either the data or a Throwable, instead of returning
 * a value.
 */
package co.vellezo.offerwall.data.source

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Placement
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.Tag

interface AdDataSource {

    interface LoadAdListCallback {
        fun onAdListLoaded(adList: List<Ad>, tabs: List<Tab>)
        fun onDataNotAvailable(throwable: Throwable)
    }

    /**
     * Has the same shape as LoadAdListCallback, but its second list holds Tag values rather than
     * Tab values; getCachedAdList uses it.
     */
    interface LoadAdListCallback2 {
        fun onAdListLoaded(adList: List<Ad>, tabs: List<Tag>)
        fun onDataNotAvailable(throwable: Throwable)
    }

    interface GetAdCallback {
        /**
         * The delivered ad may be null.
         */
        fun onAdLoaded(ad: Ad?)
        fun onDataNotAvailable(throwable: Throwable)
    }

    interface LoadPlacementListCallback {
        fun onPlacementListLoaded(placementList: List<Placement>)
        fun onDataNotAvailable(throwable: Throwable)
    }

    fun getCachedAdList(tabSlug: String, callback: LoadAdListCallback2)

    fun getAdList(from: String, callback: LoadAdListCallback)

    fun getAd(id: Int, from: String, callback: GetAdCallback)

    fun getPlacementList(callback: LoadPlacementListCallback)
}
