/*
 * A single shared instance, reached through getInstance, passes each event to
 * AnalyticsHub.instance(), which is looked up at call time.
 */
package app.shared.core.common.analytics

import app.analytics.AnalyticsEvent
import tracking.AnalyticsHub

/**
 * Sends the matching screens' analytics events, through the app's AnalyticsHub.
 */
class EventTracker private constructor() {

    fun track(event: AnalyticsEvent) {
        AnalyticsHub.instance().log(event)
    }

    companion object {
        /**
         * Created eagerly with the companion, and the private constructor allows no other.
         */
        private val INSTANCE = EventTracker()

        @JvmStatic
        fun getInstance(): EventTracker = INSTANCE
    }
}
