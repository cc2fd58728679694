/*
 * Builds the message for ignoring a change to the already current user id.
 */
package app.core

class SameUserChangeLog(
    private val userId: String,
) : Function0<String> {
    override fun invoke(): String = "Received request to change current user $userId to the same user id. Not changing user."
}
