/*
 * Supplies the fixed message for a completed trigger dispatch before subscribers are alerted.
 */
package app.core

object TriggerDispatchCompletedLog : Function0<String> {
    override fun invoke(): String = "Trigger dispatch completed. Alerting subscribers."
}
