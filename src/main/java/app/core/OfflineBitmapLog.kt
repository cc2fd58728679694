/*
 * Builds the message for skipping a remote bitmap download while offline, including the bitmap's
 * uri.
 */
package app.core

class OfflineBitmapLog(
    private val uri: String,
) : Function0<String> {
    override fun invoke(): String = "SDK is in offline mode, not downloading remote bitmap with uri: $uri"
}
