/*
 * Scroll actions a chat screen asks of its message list, so callers need not hold the list itself.
 */
package chatroom.listener

/**
 * Scrolls a chat list: to its end (when the user is already there), to an index, or to the start.
 */
interface ScrollHandler {
    fun isAtBottom(smooth: Boolean): Boolean

    fun scrollToBottom()

    fun scrollTo(index: Int)

    fun scrollToFirst()
}
