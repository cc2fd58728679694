/*
 * Builds the in-app delay message, reading delaySeconds from the task's action config when the
 * message is invoked.
 */
package app.core

class InAppDelayLog(
    private val triggerEvent: InAppMessagePublishTask,
) : Function0<String> {
    override fun invoke(): String = "Attempting to publish in-app message after delay of ${triggerEvent.actionConfig.delaySeconds} seconds."
}
