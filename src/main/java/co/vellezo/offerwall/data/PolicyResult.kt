/*
 * Wraps one Policy object as the payload of a result.
 */
package co.vellezo.offerwall.data

data class PolicyResult (
    val policy: Policy
)
