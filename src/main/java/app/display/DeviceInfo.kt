/*
 * Picks the grid column count from the system display width in dp.
 */
package app.display

import android.content.res.Resources

/**
 * What the home lists need to know about the screen.
 */
object DeviceInfo {
    /** Columns of the home's skill grids: two on a phone, three on a tablet. */
    @JvmStatic
    fun spanCount(): Int {
        val metrics = Resources.getSystem().displayMetrics
        // Pixels divided by density gives dp. For example, 1080 px at density 2.75 is about 393
        // dp, giving 2 columns, while 1600 px at 2.0 is 800 dp, giving 3.
        val widthDp = metrics.widthPixels / metrics.density
        return if (widthDp >= 600) 3 else 2
    }
}
