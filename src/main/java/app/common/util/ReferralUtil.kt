package app.common.util

import session.AppSession
import analytics.Analytics
import vellezo.core.OfferwallSdk

/**
 * Positions at or below zero, including the default -1, take the show() path.
 */
fun OfferwallSdk.applyReferral(referral: String, position: Int = -1) {
    Analytics.trackReferral(referral, position)
    AppSession.loginState.onNext(true)
    if (position > 0) {
        OfferwallSdk.showPlacement(position, true)
    } else {
        OfferwallSdk.show()
    }
}
