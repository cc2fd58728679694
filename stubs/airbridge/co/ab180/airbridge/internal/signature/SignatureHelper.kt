/* Stand-in for the Airbridge SDK internals missing from the in-tree copy (io.airbridge, not served here): records and sends nothing. */
package co.ab180.airbridge.internal.signature

internal object SignatureHelper {
    @Volatile
    private var credentials: Pair<String?, String?>? = null

    fun setCredentials(secretId: String?, secretKey: String?) {
        credentials = secretId to secretKey
    }
}
