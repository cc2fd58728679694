/*
 * Builds the message stating the signature value being set.
 */
package app.core

class SignatureLog(
    private val signature: String,
) : Function0<String> {
    override fun invoke(): String = "Setting signature to: $signature"
}
