package app.common.util

import app.session.AppSession
import app.tracking.Analytics
import vellezo.core.b_2

/**
 * Positions at or below zero, including the default -1, take the s() path.
 */
fun b_2.applyReferral(referral: String, position: Int = -1) {
    Analytics.trackReferral(referral, position)
    AppSession.loginState.emit(true)
    if (position > 0) {
        b_2.t(position, true)
    } else {
        b_2.s()
    }
}
