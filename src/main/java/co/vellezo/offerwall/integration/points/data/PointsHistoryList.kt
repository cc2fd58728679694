/*
 * Wraps a list of points-history entries in one immutable value.
 */
package co.vellezo.offerwall.integration.points.data

data class PointsHistoryList(
        val pointsHistories: List<PointsHistory>
)
