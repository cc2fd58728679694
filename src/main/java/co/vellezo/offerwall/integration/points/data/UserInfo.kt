/*
 * Wraps a single User in an immutable data class.
 */
package co.vellezo.offerwall.integration.points.data

data class UserInfo(
        val user: User
)
