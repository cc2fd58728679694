/*
 * Builds the templating delay message with a StringBuilder, reading delaySeconds from the
 * request's action config when the message is invoked.
 */
package app.core

class TemplatingDelayLog(
    private val request: TemplatingRequestTask,
) : Function0<String> {
    override fun invoke(): String =
        StringBuilder("Posting templating request after delay of ")
            .append(request.actionConfig.delaySeconds)
            .append(" seconds.")
            .toString()
}
