/* Stand-in for the Airbridge SDK internals missing from the in-tree copy (io.airbridge, not served here): records and sends nothing. */
package co.ab180.airbridge.internal.util

import android.content.Intent

internal object DeeplinkUtil {
    fun matches(action: String?, data: String?): Boolean = action == Intent.ACTION_VIEW && !data.isNullOrEmpty()

    fun attachTrackingInfo(intent: Intent) {}
}
