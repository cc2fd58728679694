/*
 * Builds the message for returning a default resource value when the primary key has no
 * identifier. A null default prints as 'null'.
 */
package app.core

class ResourceDefaultValueLog(
    private val primaryKey: String,
    private val defaultValue: Any?,
) : Function0<String> {
    override fun invoke(): String =
        "Primary key '$primaryKey' had no identifier. " +
            "No secondary key to read resource value. Returning default value: '$defaultValue'"
}
