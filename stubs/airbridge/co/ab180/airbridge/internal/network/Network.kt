/* Stand-in for the Airbridge SDK internals missing from the in-tree copy (io.airbridge, not served here): records and sends nothing. */
package co.ab180.airbridge.internal.network

internal interface HttpClient

internal class HttpClientImpl : HttpClient

internal class PlacementResponse(
    private val deeplinkUrl: String?,
    private val fallbackUrl: String?,
    private val appName: String?,
) {
    fun deeplinkUrl(): String? = deeplinkUrl
    fun fallbackUrl(): String? = fallbackUrl
    fun appName(): String? = appName
}

/** No Airbridge server is reached: a placement answers with no link to open. */
internal class ApiService(private val name: String, private val token: String, private val client: HttpClient) {
    fun trackPlacement(trackingLink: String?, device: String?, userAgent: String?, type: String, isProcessingFromIAL: Boolean) =
        PlacementResponse(deeplinkUrl = null, fallbackUrl = null, appName = name)
}
