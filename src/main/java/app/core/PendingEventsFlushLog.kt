/*
 * Supplies the fixed message logged when pending events are flushed to the dispatcher map.
 */
package app.core

object PendingEventsFlushLog : Function0<String> {
    override fun invoke(): String = "Flushing pending events to dispatcher map"
}
