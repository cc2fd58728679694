/*
 * Holds a policy's text content as a single string field.
 */
package co.vellezo.offerwall.data

data class Policy (
    val content: String
)
