/*
 * Supplies the fixed message for failing to log a throwable while sealing a session.
 */
package app.core

object SealSessionErrorLog : Function0<String> {
    override fun invoke(): String = "Failed to log throwable during seal session."
}
