/*
 * Adds spacing to a two-column RecyclerView grid. It pads the first row on top, the last row at
 * the bottom and each item on its outer side, and it skips a full-width header at position 0 when
 * one is found.
 */
package app.grid

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.R

class GridSpacingItemDecoration(private val ctx: Context?, spanCount: Int) : RecyclerView.ItemDecoration() {
    private val spanCount: Int
    private val spacing16: Int
    private val spacing8: Int
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Grids wider than two columns get no offsets at all.
        if (spanCount > 2) {
            return
        }
        val layoutManager: GridLayoutManager = parent.getLayoutManager() as GridLayoutManager
        val spanLookup: GridLayoutManager.SpanSizeLookup = layoutManager.getSpanSizeLookup()
        // A header is assumed when position 0 spans both columns. Positions are then shifted down
        // by one, so the first grid item counts as index 0.
        val hasFullSpanHeader: Boolean = spanLookup.getSpanSize(0) == 2
        val position = parent.getChildAdapterPosition(view)
        val fixedPosition: Int = if (hasFullSpanHeader) position - 1 else position
        if (hasFullSpanHeader && position == 0) {
            return
        }
        val itemCount: Int = if (hasFullSpanHeader) layoutManager.itemCount - 1 else layoutManager.itemCount
        // An even count leaves two items in the last row, otherwise one. For 5 items only index 4
        // gets bottom spacing; for 6 items, indices 4 and 5 do.
        val lastIndexOffset: Int = if (isEvenIndex(itemCount)) 2 else 1
        val lastRowStartIndex: Int = itemCount - lastIndexOffset
        if (lastRowStartIndex <= fixedPosition && fixedPosition < itemCount) {
            outRect.bottom = spacing16
        }
        if (fixedPosition / 2 == 0) {
            outRect.top = spacing8
        }
        // Even indices sit in the left column and get left padding; odd indices get right padding.
        if (isEvenIndex(fixedPosition)) {
            outRect.left = spacing8
        } else {
            outRect.right = spacing8
        }
    }

    private fun isEvenIndex(index: Int): Boolean {
        return index % 2 == 0
    }

    init {
        this.spanCount = spanCount
        // Without a context, the offsets fall back to 32 and 16 pixels.
        spacing16 = ctx?.getResources()?.getDimensionPixelSize(R.dimen.collection_16_margin)?:32
        spacing8 = ctx?.getResources()?.getDimensionPixelSize(R.dimen.collection_8_margin)?:16
    }
}
