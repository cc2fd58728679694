package util

import kotlin.math.roundToInt

/**
 * Rounding for the percentages the app shows.
 */
object NumberUtils {
    /** value rounded half up to a whole number, e.g. 33.5 to 34. */
    @JvmStatic
    fun round(value: Double): Int = value.roundToInt()
}
