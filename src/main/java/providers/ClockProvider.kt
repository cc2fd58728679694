/*
 * Returns the TokenRepository object itself, the same one on every call.
 */
package providers

import app.chatlog.TokenRepository

/** App-wide binding 2: the app's settings store. */
object ClockProvider {
    @JvmStatic
    fun provide(): TokenRepository = TokenRepository
}
