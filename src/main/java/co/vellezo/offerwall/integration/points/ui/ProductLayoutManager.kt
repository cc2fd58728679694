/*
 * Makes a linear list whose smooth scrolls to a position run through its own scroller, so their
 * speed is set by a fixed scale against the screen's dpi instead of the stock rate.
 */
package co.vellezo.offerwall.integration.points.ui

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

internal class ProductLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    listener: ProductListFragment?
) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // A new scroller is made on each call, with scale 10 setting its pace and the requested
        // position as its target.
        val smoothScroller = ProductSmoothScroller(10f, recyclerView, recyclerView?.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    // Scroll speed per pixel is scale divided by the screen density
    private class ProductSmoothScroller(
        private val scale: Float,
        private val recyclerView: RecyclerView?,
        context: Context?
    ) :
        LinearSmoothScroller(context) {

        /**
         * The result is milliseconds per pixel: on a 480 dpi screen, 10 / 480 ≈ 0.021 ms, so
         * scrolling 1,000 pixels takes about 21 ms.
         */
        protected override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return scale / displayMetrics.densityDpi
        }
    }
}
