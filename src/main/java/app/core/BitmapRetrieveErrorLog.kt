/*
 * Builds the bitmap retrieval failure message, appending the url given at construction.
 */
package app.core

class BitmapRetrieveErrorLog(
    private val url: String,
) : Function0<String> {
    override fun invoke(): String = "Failed to retrieve bitmap from url: $url"
}
