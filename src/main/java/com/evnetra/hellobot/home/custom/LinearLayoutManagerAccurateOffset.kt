package com.evnetra.hellobot.home.custom

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Computes the vertical scroll offset from cached item heights, so items of
 * differing heights still give an accurate offset.
 */
class LinearLayoutManagerAccurateOffset protected constructor() : LinearLayoutManager(null) {
    /**
     * Heights are keyed by adapter position and are only ever overwritten, never cleared, so
     * inserts or removals leave stale heights under shifted positions.
     */
    private val itemHeights: MutableMap<Int, Int> = HashMap()

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }
        val firstChild = getChildAt(0) ?: return 0
        val position = getPosition(firstChild)
        // The first child's top is at or above zero once scrolled, so negating it adds the part
        // already scrolled past, e.g. y = -30 gives 30.
        var offset = -firstChild.y.toInt()
        // Positions never laid out count as zero height, so the offset is too small until those
        // items have been shown once.
        for (i in 0 until position) offset += itemHeights[i]?: 0
        return offset
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        val childCount = childCount
        // cache all item heights
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Fills the cache from whatever is attached after each layout, so heights are only
            // learned for items that have been on screen.
            if (child != null) itemHeights[getPosition(child)] = child.height
        }
    }
}
