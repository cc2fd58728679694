/*
 * Base for view models that hold an observable eventRegistry list and open the package web screen
 * on a click. It sends the referral to analytics only when the view's context resolves to an
 * activity.
 */
package app.imagetext

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import android.view.View
import analytics.Analytics
import app.common.util.getActivity
import com.evnetra.hellobot.package_product.PackageWebActivity

open class PackageWebClickHandler : BaseObservable() {

    val eventRegistry = ObservableArrayList<Any>()

    fun onClickPackage(view: View) {
        openPackage(view)
    }

    fun openPackage(view: View, referral: String = "chatroom_empty_package") {
        view.context?.let { context ->
            context.getActivity()?.let {
                Analytics.RelationAnalytics.sendPackageReferral(referral)
                PackageWebActivity.start(it)
            }
        }
    }
}
