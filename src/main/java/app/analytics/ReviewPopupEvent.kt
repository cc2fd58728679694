/*
 * Reports a user's answer to the review popup as one analytics event. The popup type and the
 * response are sent as string parameters under a fixed event name.
 */
package app.analytics

import android.os.Bundle

sealed class ReviewPopupEvent : AnalyticsEvent {
    class ReviewPopupResponse(val type: String, val response: String) : ReviewPopupEvent()

    override val name: String
        get() {
            return when (this) {
                is ReviewPopupResponse -> "view_review_popup"
            }
        }

    override val isEnabled: Boolean = true

    override val parameters: Bundle
        get() {
            return when (this) {
                is ReviewPopupResponse -> Bundle().apply {
                    putString("type", type)
                    putString("response", response)
                }
            }
        }
}
