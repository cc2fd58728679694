/*
 * Supplies the fixed message for failing to subscribe to network failures.
 */
package app.core

object NetworkFailureSubscriptionErrorLog : Function0<String> {
    override fun invoke(): String = "Failed to add subscriber for network failures."
}
