/*
 * Builds a message that quotes the received line between single quotes.
 */
package app.core

class NewLineLog(
    private val line: String,
) : Function0<String> {
    override fun invoke(): String = "Received new line: '$line'"
}
