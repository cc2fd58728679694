/*
 * The warning text createSafely logs when an event factory throws.
 */
package app.core

/**
 * Log message written when an internal event cannot be created.
 */
class InternalEventCreateErrorLog : Function0<String> {
    override fun invoke(): String = "Failed to create internal event."
}
