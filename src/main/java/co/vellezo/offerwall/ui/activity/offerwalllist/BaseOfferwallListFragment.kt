package co.vellezo.offerwall.ui.activity.offerwalllist

import android.view.ViewGroup
import android.widget.Toast
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.ui.base.BaseFragment

/**
 * The offerwall list screen as OfferwallListPresenter drives it; the SDK's list fragment class
 * extends it.
 */
abstract class BaseOfferwallListFragment : BaseFragment() {
    abstract var presenter: OfferwallListPresenter

    /** Whether the screen can take results (it is attached). */
    abstract fun isReady(): Boolean

    abstract fun showErrorView()

    abstract fun hideErrorView()

    /** The tabs (null when the server sent none) and the ads of the current tab. */
    abstract fun onAdsLoaded(tabs: List<Tab>?, offerwallAds: List<Ad>)

    /** Reports the ads now on screen to the presenter. */
    abstract fun notifyVisibleAds()

    /** The screen's root view, which overlays (summary, error view) are added to. */
    fun containerLayout(): ViewGroup = getContentLayout()

    fun showMessage(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }
}
