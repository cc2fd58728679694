/*
 * Returns the message given at construction unchanged, for callers that need a message supplier.
 */
package app.core

class PassthroughMessage(
    private val message: String,
) : Function0<String> {
    override fun invoke(): String = message
}
