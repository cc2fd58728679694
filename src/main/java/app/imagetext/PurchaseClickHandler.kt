/*
 * Adds a purchase click to WebViewModel; it starts PurchasePackagesActivity only when the clicked
 * view's context resolves to an activity.
 */
package app.imagetext

import android.view.View
import app.common.util.getActivity
import web.WebViewModel
import app.web.WebViewNavigator
import com.evnetra.hellobot.package_product.PurchasePackagesActivity

class PurchaseClickHandler(handler: WebViewNavigator) : WebViewModel(handler) {

    fun onPurchaseClick(view: View) {
        view.context?.let { context ->
            context.getActivity()?.let {
                PurchasePackagesActivity.start(it)
            }
        }
    }
}
