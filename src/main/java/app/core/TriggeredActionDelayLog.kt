/*
 * Builds the message giving the triggered action's delay in milliseconds.
 */
package app.core

class TriggeredActionDelayLog(
    private val delayMs: Long,
) : Function0<String> {
    override fun invoke(): String = "Performing triggered action after a delay of $delayMs ms."
}
