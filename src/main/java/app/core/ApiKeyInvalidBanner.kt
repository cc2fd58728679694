/*
 * Supplies one fixed banner line about an invalid API key and endpoint pairing.
 */
package app.core

object ApiKeyInvalidBanner : Function0<String> {
    override fun invoke(): String = "**  The current API key/endpoint combination is invalid. This   **"
}
