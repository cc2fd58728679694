/* Stand-in for the Airbridge SDK internals missing from the in-tree copy (io.airbridge, not served here): records and sends nothing. */
package co.ab180.airbridge.internal.error

internal class ApiException(private val statusCode: Int, message: String?) : Exception(message) {
    fun statusCode(): Int = statusCode
}
