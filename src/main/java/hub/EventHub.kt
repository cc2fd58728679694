/*
 * One shared instance, reached through instance(), forwards trackable events to logAnalyticsEvent.
 */
package hub

import analytics.logAnalyticsEvent
import analytics2.TrackableEvent

/**
 * Where the app sends the events of its event log: each under its label, with its values as JSON.
 */
class EventHub private constructor() {

    fun send(event: TrackableEvent) {
        // Events whose isTrackable is false are dropped, and no JSON is built for them.
        if (event.isTrackable()) {
            logAnalyticsEvent(event.getLabel(), "values" to event.toJson().toString())
        }
    }

    companion object {
        private val INSTANCE = EventHub()

        @JvmStatic
        fun instance(): EventHub = INSTANCE
    }
}
