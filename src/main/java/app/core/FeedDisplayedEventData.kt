/*
 * A Function0 factory, so it fits InternalEvent.createSafely; the data is an empty JSON object.
 */
package app.core

import org.json.JSONObject

/**
 * Builds the feed displayed InternalEvent, which carries no data.
 */
class FeedDisplayedEventData : Function0<InternalEvent> {
    override fun invoke(): InternalEvent = InternalEvent(EventType.FEED_DISPLAYED, JSONObject())
}
