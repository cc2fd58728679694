/*
 * View contract that the detail presenter drives: binding the ad, loading and error views,
 * dialogs, result messages when a participation did not start, opening URLs and clearing the
 * cache.
 */
package app.offerwall.detail

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.CustomDialog
import co.vellezo.offerwall.data.VellezoError

/** An ad's detail screen as its presenter (AdDetailPresenter) drives it. */
interface AdView {
    /** Why a participation did not start. */
    enum class ParticipateResult {
        ALREADY_DONE,
        ALREADY_INSTALLED,
        NOT_FOUND_PLAYSTORE,
        EXCEED_TIME_CAP
    }

    /**
     * Takes the presenter as Any, so the view has to cast it before using it.
     */
    fun bindPresenter(presenter: Any)

    fun bindAd(ad: Ad)

    fun setToolbarTitle(title: String)

    fun showLoading(show: Boolean)

    /** Shows the network error view, whose retry reloads the ad. */
    fun attachLoadingView()

    fun removeLoadingView()

    fun isViewAttached(): Boolean

    fun showCustomDialog(custom: CustomDialog)

    fun showError(errorResponse: VellezoError)

    fun showResultMessage(type: ParticipateResult)

    fun openUrl(url: String)

    fun clearCache()
}
