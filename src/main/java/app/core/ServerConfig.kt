/*
 * A single flag set at construction; isRequestEnabled reads it for callers.
 */
package app.core

/**
 * Settings the server sends; requests are queued only while it allows them.
 */
class ServerConfig(
    private val requestEnabled: Boolean,
) {
    fun isRequestEnabled(): Boolean = requestEnabled
}
