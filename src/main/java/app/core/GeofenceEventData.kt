/*
 * Builds a GEOFENCE internal event whose JSON carries the geofence id and the event type.
 */
package app.core

import org.json.JSONObject

class GeofenceEventData(
    private val geofenceId: String,
    private val eventType: String,
) : Function0<InternalEvent> {
    override fun invoke(): InternalEvent {
        // For id "g1" and type "enter", the payload is {"geo_id":"g1","event_type":"enter"}.
        val event =
            JSONObject()
                .put("geo_id", geofenceId)
                .put("event_type", eventType)
        return InternalEvent(EventType.GEOFENCE, event)
    }
}
