/*
 * Rows call exchange with their id, emoji and count; showError accepts null messages.
 */
package remote

/** The sticker storage screen, told by its rows when one is exchanged for hearts, and of errors. */
interface StickerStorageCallback {
    /** The evaluation emoji id with its emoji and the exchangeable count (value) of that row. */
    fun exchange(id: Int, emoji: String, value: Int)

    fun showError(msg: String?)
}
