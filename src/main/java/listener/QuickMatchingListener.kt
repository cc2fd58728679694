/*
 * Both methods return nothing, and implementers carry out each scroll request.
 */
package listener

/**
 * The quick matching screen's scrolling: to the bottom panel, or the list to a position (a
 * negative one is ignored).
 */
interface QuickMatchingListener {
    fun onScrollToBottom()

    fun onScrollToPosition(pos: Int)
}
