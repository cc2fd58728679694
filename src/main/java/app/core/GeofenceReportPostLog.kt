/*
 * Supplies the fixed message logged before a geofence report is posted.
 */
package app.core

object GeofenceReportPostLog : Function0<String> {
    override fun invoke(): String = "Posting geofence report for geofence event."
}
