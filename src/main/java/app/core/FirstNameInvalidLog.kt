/*
 * Supplies the fixed message for rejecting an empty first name.
 */
package app.core

object FirstNameInvalidLog : Function0<String> {
    override fun invoke(): String = "Invalid first name parameter: first name is required to be non-empty. Not setting first name."
}
