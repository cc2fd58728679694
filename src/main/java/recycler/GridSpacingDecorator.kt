/*
 * calculateSpanCount does the arithmetic on the display width in pixels. setup stores the result,
 * with a minimum of 1, in the shared spanCount, which only setup can change.
 */
package recycler

import android.content.Context
import kotlin.math.max

/**
 * Works out how many fixed-width grid items fit across the screen between the list's side
 * paddings. setup keeps the result for the screen's grids.
 */
object GridSpacingDecorator {
    var spanCount: Int = 1
        private set

    fun setup(context: Context, itemWidth: Int, padding: Int) {
        spanCount = calculateSpanCount(context, itemWidth, padding, 1)
    }

    fun calculateSpanCount(context: Context, fixedItemWidth: Int, padding: Int, minimumSpanCount: Int): Int {
        val available = context.resources.displayMetrics.widthPixels - padding * 2
        // Example: (1080 - 2 * 16) / 300 = 3; a zero item width divides by 1 instead.
        return max(minimumSpanCount, available / max(1, fixedItemWidth))
    }
}
