/*
 * Sets the offerwall SDK's user tag to the signed-in user's seq as text before handing entrySource
 * and placementId to applyReferral; placementId defaults to -1.
 */
package offerwall

import android.app.Activity
import app.common.util.applyReferral
import session.AppSession
import vellezo.core.OfferwallSdk

/**
 * Opens the offerwall SDK's list, or the list of placement [placementId] when it is above zero,
 * counting [entrySource] as where the user came from. The offerwall knows the user by the app's
 * user seq (its points and wallet).
 */
fun openOfferwall(activity: Activity, entrySource: String, placementId: Int = -1) {
    OfferwallSdk.setUserTag(AppSession.user.seq.toString())
    OfferwallSdk.applyReferral(entrySource, placementId)
}
