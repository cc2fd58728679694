/*
 * Builds the message that a geofence and transition pair may be reported.
 */
package app.core

import com.braze.enums.GeofenceTransitionType

class GeofenceReportEligibleLog(
    private val geofenceId: String,
    private val transitionType: GeofenceTransitionType,
) : Function0<String> {
    /**
     * The two parts join with no space, so the text runs "...reported.id:g1 transition:" and then
     * the transition type.
     */
    override fun invoke(): String =
        "Geofence report eligible since this geofence/transition combination has never been reported." +
            "id:$geofenceId transition:$transitionType"
}
