/*
 * Supplies the fixed message logged when an invalid custom attribute key blocks removal.
 */
package app.core

object CustomAttributeRemovalLog : Function0<String> {
    override fun invoke(): String = "Custom attribute key was invalid. Not removing from attribute array."
}
