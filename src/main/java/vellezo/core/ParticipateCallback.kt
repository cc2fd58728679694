/*
 * Returning false keeps Vellezo from opening the landing URL. Errors arrive either as a
 * VellezoError or as a raw Throwable.
 */
package vellezo.core

import co.vellezo.offerwall.data.VellezoError

/** The outcome of Vellezo.participate: the landing URL to open (or not), a 4xx error or a failure. */
interface ParticipateCallback {
    /** True to have Vellezo open [landingUrl] in the browser. */
    fun shouldOpenLandingUrl(landingUrl: String): Boolean

    fun onError(error: VellezoError)

    fun onFailure(throwable: Throwable)
}
