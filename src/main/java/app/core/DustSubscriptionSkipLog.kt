/*
 * Supplies the message for skipping the automatic DUST subscription because of server
 * configuration.
 */
package app.core

object DustSubscriptionSkipLog : Function0<String> {
    override fun invoke(): String = "Not automatically starting DUST subscription on session created event due to server configuration."
}
