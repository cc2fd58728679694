/*
 * Pairs a total count with a current count as progress data.
 */
package co.vellezo.offerwall.data

data class Progress (
    val totalCount: Int,
    val currentCount: Int
)
