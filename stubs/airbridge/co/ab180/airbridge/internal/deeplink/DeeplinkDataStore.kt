/* Stand-in for the Airbridge SDK internals missing from the in-tree copy (io.airbridge, not served here): records and sends nothing. */
package co.ab180.airbridge.internal.deeplink

internal class DeeplinkDataStore {
    /** The stand-in adds no tracking data to a deep link. */
    fun resolve(deeplink: String): String = deeplink
}
