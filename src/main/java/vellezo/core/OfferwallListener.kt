/*
 * Callbacks the offerwall invokes on the host. onError carries a VellezoError while onFailure
 * carries the raw Throwable, so the two kinds are handled apart.
 */
package vellezo.core

import android.app.Activity
import co.vellezo.offerwall.data.VellezoError

/**
 * What the host app hears from the offerwall (OfferwallSdk.setOfferwallListener): a login it is
 * asked for, a participation, an error from the offerwall's servers or a failed request, and an
 * installed package.
 */
interface OfferwallListener {
    /** The user has no user id yet; the host logs them in and then answers the reward listener. */
    fun requestLogin(activity: Activity)

    fun onParticipated()

    fun onError(error: VellezoError)

    fun onFailure(throwable: Throwable)

    fun onPackageInstalled(packageName: String?)
}
