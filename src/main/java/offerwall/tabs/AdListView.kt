/*
 * The view side of the tabbed list: the presenter pushes loading, error, ad, tab and reward-prompt
 * state into it. attachPresenter takes Any, so each implementation decides what it accepts.
 */
package offerwall.tabs

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tab

/** The offerwall's tabbed ad list as its presenter (AdListPresenter) drives it. */
interface AdListView {
    var presenter: AdListPresenter

    /** True once the reward prompt is up, so it is shown at most once. */
    var isBusy: Boolean

    fun attachPresenter(presenter: Any)

    fun showLoading(show: Boolean)

    fun showError()

    fun hideError()

    fun showAds(list: List<Ad>)

    fun showRewardPrompt(amount: Int)

    fun showTabs(list: List<Tab>?, tabSlug: String)
}
