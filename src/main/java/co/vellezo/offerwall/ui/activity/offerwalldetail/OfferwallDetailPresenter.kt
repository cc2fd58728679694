/*
 * Connects the detail fragment to the ad repository and to Vellezo. loadAd fetches the ad under
 * the "detail" key and passes either the ad or a fixed message to the view. participate hands the
 * ad id to Vellezo, whose callbacks here only turn failures into messages.
 */
package co.vellezo.offerwall.ui.activity.offerwalldetail

import android.content.Context
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.AdRepository
import vellezo.core.ParticipateCallback
import vellezo.core.Vellezo

/**
 * Loads one ad (adId) for the detail screen and takes part in it. It sets itself as the view's
 * presenter.
 */
class OfferwallDetailPresenter(
    private val adId: Int,
    private val adRepository: AdRepository,
    private val view: OfferwallDetailFragment,
    private val context: Context
) {
    init {
        // Wires the fragment back to this presenter, so building the presenter is what makes the
        // fragment's clicks and resumes work.
        view.presenter = this
    }

    fun loadAd() {
        view.showLoading(true)
        adRepository.getAd(adId, "detail", object : AdDataSource.GetAdCallback {
            override fun onAdLoaded(ad: Ad?) {
                view.showLoading(false)
                // A null ad counts as one that can't be joined, not as a load failure.
                if (ad != null) view.showAd(ad) else view.showMessage("참여할 수 없는 광고입니다.")
            }

            override fun onDataNotAvailable(throwable: Throwable) {
                view.showLoading(false)
                view.showMessage("광고를 불러오지 못했습니다.")
            }
        })
    }

    /** Takes part in the ad; Vellezo opens its landing page. */
    fun participate() {
        Vellezo.participate(adId, object : ParticipateCallback {
            override fun shouldOpenLandingUrl(landingUrl: String): Boolean = true

            override fun onError(error: VellezoError) {
                view.showMessage(error.message ?: "참여할 수 없는 광고입니다.")
            }

            override fun onFailure(throwable: Throwable) {
                view.showMessage("잠시 후 다시 시도해 주세요.")
            }
        })
    }
}
