/*
 * Declares a callback-based source of placement ads; each request reports either a list of ads or
 * a Throwable.
 */
package co.vellezo.offerwall.data.source

import co.vellezo.offerwall.data.Ad

interface PlacementAdDataSource {

    interface LoadAdListCallback {
        fun onAdListLoaded(adList: List<Ad>)
        fun onDataNotAvailable(throwable: Throwable)
    }

    interface GetAdCallback {
        fun onAdLoaded(ad: Ad)
        fun onDataNotAvailable(throwable: Throwable)
    }

    fun getPlacmentAdList(callback: LoadAdListCallback)
}
