package com.evnetra.hellobot.matching.custom

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Positions count as visible when both of the two range bounds read below zero, and otherwise only
 * when they fall inside those bounds.
 */
class MatchingLayoutManager(context: Context) : LinearLayoutManager(context) {
    /** Items after the last visible one (all of them when none is visible). */
    fun getRemainingCount(): Int = itemCount - findLastVisibleItemPosition() - 1

    private fun isPositionVisible(position: Int): Boolean {
        return when {
            // When both bounds are negative, every position counts as visible, so the scroll below
            // still runs.
            findFirstVisibleItemPosition() < 0 && findLastVisibleItemPosition() < 0 -> true
            findFirstVisibleItemPosition() > position || position > findLastVisibleItemPosition() -> false
            else -> true
        }
    }

    override fun onItemsAdded(
        recyclerView: RecyclerView,
        positionStart: Int,
        itemCount: Int
    ) {
        // The base handling runs first, and the scroll is then applied on top of it.
        super.onItemsAdded(recyclerView, positionStart, itemCount)

        // 1번 또는 2번 아이템이 보이면 맨 위로 스크롤 시킨다
        if (isPositionVisible(1) || isPositionVisible(2)) {
            // This only scrolls when item 1 or 2 is visible, which leaves a user scrolled further
            // down in place.
            recyclerView.scrollToPosition(0)
        }
    }
}
