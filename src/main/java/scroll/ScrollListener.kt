/*
 * Works through requestDisallowInterceptTouchEvent on the list's direct parent, which passes the
 * request further up the view tree. The touch callback and the scroll callback each set it, so a
 * list that uses both keeps its parents locked from the drag until the touch is lifted.
 */
package scroll

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * For a list that scrolls inside another scrolling view (a pager page, a horizontal row in a
 * vertical list): while the list is touched or dragged it keeps its parents from taking the
 * gesture, so the inner list scrolls instead of the outer one. Added as a touch listener, a scroll
 * listener, or both; subclasses add their own scroll handling.
 */
open class ScrollListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            // On touch down, a list that is still flinging or settling claims the gesture at once,
            // so the tap that stops it isn't taken by a parent. An idle list leaves its parents
            // free to intercept.
            MotionEvent.ACTION_DOWN -> rv.parent?.requestDisallowInterceptTouchEvent(rv.scrollState != RecyclerView.SCROLL_STATE_IDLE)
            // Lifting or cancelling the touch always hands the gesture back to the parents.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> rv.parent?.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false means the list still receives and handles every event itself.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Dragging locks the parents; idle or settling releases them.
        recyclerView.parent?.requestDisallowInterceptTouchEvent(newState == RecyclerView.SCROLL_STATE_DRAGGING)
    }
}
