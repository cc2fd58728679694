/*
 * A process-wide singleton reached through instance(). log, track, send and post all forward to
 * the same analytics call, and setUserProperty passes the value as its string form, or null.
 */
package tracking

import analytics.logAnalyticsEvent
import analytics.setAnalyticsUserProperty
import app.analytics.AnalyticsEvent

/**
 * Where the app's screens send their analytics events.
 */
class AnalyticsHub private constructor() {

    fun log(event: AnalyticsEvent) {
        val name = event.name
        // Disabled or unnamed events are dropped without any notice.
        if (event.isEnabled && name != null) {
            logAnalyticsEvent(name, event.parameters)
        }
    }

    fun track(event: AnalyticsEvent) = log(event)

    fun send(event: AnalyticsEvent) = log(event)

    fun post(event: AnalyticsEvent) = log(event)

    fun setUserProperty(name: String, value: Any?) {
        setAnalyticsUserProperty(name, value?.toString())
    }

    companion object {
        private val INSTANCE = AnalyticsHub()

        @JvmStatic
        fun instance(): AnalyticsHub = INSTANCE
    }
}
