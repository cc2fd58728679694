/*
 * Supplies the fixed message for failing to build the custom attributes JSON from preferences.
 */
package app.core

object CustomAttributesJsonErrorLog : Function0<String> {
    override fun invoke(): String = "Could not create custom attributes json object from preferences"
}
