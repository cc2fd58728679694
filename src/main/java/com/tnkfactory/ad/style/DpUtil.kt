/*
 * Converts dp to pixels with the system display density and rounds to the nearest whole pixel.
 */
package com.tnkfactory.ad.style

import android.content.res.Resources
import kotlin.math.roundToInt

object DpUtil {
    /** dp to pixels on this screen's density (12.5dp at 2x -> 25px). */
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
