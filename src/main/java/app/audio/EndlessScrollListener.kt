package app.audio

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import adapter.ItemAdapter
import com.evnetra.hellobot.matching.custom.MatchingLayoutManager

abstract class EndlessScrollListener(layoutManager: LinearLayoutManager) :
    RecyclerView.OnScrollListener() {

    private var layoutManager: RecyclerView.LayoutManager = layoutManager

    /**
     * Smallest element. An empty array yields Int.MAX_VALUE.
     */
    private fun minOfArray(a: IntArray): Int = a.fold(Int.MAX_VALUE) { i, acc -> if (i < acc) i else acc }

    private var visibleThreshold: Int = 5

    private var startingPageIndex: Int = 0

    private var previousTotal: Int = 0

    private var lowestLoaded: Int = 0

    private var loading: Boolean = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // For an ItemAdapter, its dataCount is used instead of the layout manager's item count.
        val totalItemCount = if (recyclerView.adapter is ItemAdapter) {
            (recyclerView?.adapter as ItemAdapter?)?.dataCount ?: 0
        } else {
            layoutManager.itemCount
        }
        val lastVisibleItem = when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions =
                    (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
                // With several spans, the smallest last-visible position is used.
                minOfArray(lastVisibleItemPositions)
            }
            is GridLayoutManager -> {
                (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            }
            is MatchingLayoutManager -> {
                val remainingItem = (layoutManager as MatchingLayoutManager).getRemainingCount()

                // Derived from the remaining count. For example, 20 items with 3 remaining gives
                // 17.
                totalItemCount - remainingItem
            }
            is LinearLayoutManager -> {
                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            }
            else -> 0
        }

        // If the list shrank, the counters reset. An empty list re-arms loading so the next growth
        // counts as a finished load.
        if (totalItemCount < lowestLoaded) {
            previousTotal = startingPageIndex
            lowestLoaded = totalItemCount
            if (totalItemCount == 0) {
                this.loading = true
            }
        }
        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && totalItemCount > lowestLoaded) {
            loading = false
            lowestLoaded = totalItemCount
            previousTotal++
        }
        // Fires once the last visible position comes within 5 of the item count. Loading then stays
        // true until the item count grows past lowestLoaded.
        if (!loading && (lastVisibleItem + visibleThreshold) > totalItemCount) {
            // previousTotal counts completed loads, starting from startingPageIndex.
            onLoadMore(previousTotal, totalItemCount, recyclerView)
            loading = true
        }
    }

    abstract fun onLoadMore(page: Int, totalItemCount: Int, recyclerView: RecyclerView)
}
