/*
 * Supplies the fixed message logged when a session fails to open.
 */
package app.core

object SessionOpenErrorLog : Function0<String> {
    override fun invoke(): String = "Failed to open session."
}
