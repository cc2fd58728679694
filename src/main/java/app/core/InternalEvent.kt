package app.core

import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import org.json.JSONObject

/**
 * An event the SDK logs for itself: its type and its JSON data.
 */
open class InternalEvent(
    val type: EventType,
    val data: JSONObject,
) {
    companion object {
        /**
         * Builds the event, or returns null, and logs a warning, when building it throws.
         */
        @JvmStatic
        fun createSafely(factory: () -> InternalEvent): InternalEvent? =
            try {
                factory()
            } catch (e: Exception) {
                brazelog(BrazeLogger.Priority.W, e, InternalEventCreateErrorLog())
                null
            }
    }
}
