/*
 * Supplies the fixed message logged before trying to acquire the server config lock.
 */
package app.core

object ServerConfigLockLog : Function0<String> {
    override fun invoke(): String = "Attempting to acquire server config lock"
}
