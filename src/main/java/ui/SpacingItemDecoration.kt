/*
 * Sets each item's left and right offsets from its adapter position, in dp scaled by the display
 * density.
 */
package ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Space between the items of a horizontal list: 8dp between them and 16dp before the first and
 * after the last.
 */
class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        // At density 2, the first item gets 32px on the left and 8px on the right, and a middle
        // item gets 8px on each side, so neighbours sit 16px apart.
        outRect.left = ((if (position == 0) 16 else 4) * density).toInt()
        outRect.right = ((if (position == last) 16 else 4) * density).toInt()
    }
}
