/*
 * Supplies the fixed message for a failed user dependency manager startup.
 */
package app.core

object UserDependencyStartupErrorLog : Function0<String> {
    override fun invoke(): String = "Failed to startup user dependency manager."
}
