/*
 * Integer percent of the price covered by the points, clamped to 0 through 100.
 */
package co.vellezo.offerwall.integration.points

/**
 * How far the user's points go towards a product's price, as a 0-100 progress value.
 */
object PointsProgressCalculator {

    /** 250 points of a 1,000 price give 25; enough points (or a free product) give 100. */
    fun progress(points: Int, price: Int): Int {
        if (price <= 0) return 100
        // Multiplying as Long avoids Int overflow. For example, 1,500 points on a 1,000 price give
        // 150, clamped to 100, and negative points give 0.
        return (points.toLong() * 100 / price).coerceIn(0, 100).toInt()
    }
}
