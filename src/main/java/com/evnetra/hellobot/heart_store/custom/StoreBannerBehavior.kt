/*
 * A CoordinatorLayout behavior that collapses or expands a StoreBanner in response to vertical
 * nested scrolling. It accepts only vertical nested scrolls and adds up the consumed vertical
 * distance in scrollOffset, starting over whenever the direction flips. Past 30 in either
 * direction it collapses (positive) or expands (negative) the banner. Any RecyclerView sibling is
 * declared a layout dependency.
 */
package com.evnetra.hellobot.heart_store.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

class StoreBannerBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<StoreBanner>(context, attrs) {
    private var scrollOffset = 0

    override fun layoutDependsOn(parent: CoordinatorLayout, child: StoreBanner, dependency: View): Boolean {
        return dependency is RecyclerView
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: StoreBanner, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: StoreBanner,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Reset the accumulated offset when the scroll direction changes
        if (scrollOffset * dyConsumed < 0) {
            scrollOffset = 0
        }
        // Example: 20 then 15 gives 35 and collapses; a following -10 resets the sum to 0 and
        // leaves -10; another -25 gives -35 and expands. The sum is not cleared after acting, so
        // further scrolling the same way calls collapse or expand again.
        scrollOffset += dyConsumed

        if (scrollOffset > 30) {
            child.collapse()
        } else if (scrollOffset < -30) {
            child.expand()
        } else {
            // Inside the ±30 band the banner is left as it is, and the call goes to the base
            // behavior.
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
        }
    }
}
