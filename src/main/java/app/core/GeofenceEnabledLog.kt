/*
 * Supplies the fixed message that geofencing is enabled because location permission is granted and
 * Play Services are available.
 */
package app.core

object GeofenceEnabledLog : Function0<String> {
    override fun invoke(): String =
        "Location permissions granted and Google Play Services available. " +
            "Braze Geofencing enabled via config."
}
