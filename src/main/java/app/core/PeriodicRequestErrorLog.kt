/*
 * Message supplier for a failed periodic request, passed as Function0.
 */
package app.core

/**
 * Log message written when a periodic request fails.
 */
class PeriodicRequestErrorLog : Function0<String> {
    override fun invoke(): String = "Failed to make periodic request. Retrying after delay."
}
