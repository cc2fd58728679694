/*
 * Contract for logged events: a label, a JSON payload, and a trackability check that defaults to
 * true.
 */
package analytics2

import org.json.JSONObject

/**
 * An event of the app's event log: a label and its values as JSON. An event that is not trackable
 * is not sent.
 */
interface TrackableEvent {
    fun getLabel(): String

    fun toJson(): JSONObject

    fun isTrackable(): Boolean = true
}
