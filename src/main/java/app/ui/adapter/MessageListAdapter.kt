package app.ui.adapter

/**
 * A chat message list's adapter, as the chat screen sees it.
 */
interface MessageListAdapter {
    /** Adapter position of the last row. */
    val lastPosition: Int
}
