package offerwall

import android.app.Activity
import app.common.util.applyReferral
import vellezo.core.OfferwallSdk

/**
 * Opens the offerwall SDK's list, or the list of placement [placementId] when it is above zero,
 * counting [entrySource] as where the user came from.
 */
fun openOfferwall(activity: Activity, entrySource: String, placementId: Int = -1) {
    OfferwallSdk.applyReferral(entrySource, placementId)
}
