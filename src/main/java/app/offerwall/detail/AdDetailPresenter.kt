/*
 * Presenter contract for the ad detail screen; onResume and onPause follow the screen's lifecycle.
 */
package app.offerwall.detail

/** Loads an ad for its detail screen (AdView) and starts the user's participation. */
interface AdDetailPresenter {
    /** Loads the ad; [from] says why ("ad_list", "refresh", "reload"). */
    fun loadAd(from: String)

    fun participate()

    fun onResume()

    fun onPause()
}
