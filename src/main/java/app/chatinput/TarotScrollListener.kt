/*
 * Clears the deck's card selection each time the user starts dragging the list it is attached to.
 * Idle and settling states leave the selection as it is.
 */
package app.chatinput

import androidx.recyclerview.widget.RecyclerView

class TarotScrollListener(private val fragment: TarotSpreadFragmentFactory) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.tarotAdapter?.clearSelection()
        }
    }
}
