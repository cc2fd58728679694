/*
 * Supplies the message as a Function0, so a caller can hand it to a logger that takes a lambda.
 */
package app.core

/**
 * Log message written when a request is not queued because requests are disabled.
 */
class DispatchDisabledLog : Function0<String> {
    override fun invoke(): String = "Requests are disabled in server config. Not adding request to dispatch."
}
