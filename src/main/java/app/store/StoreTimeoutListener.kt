/*
 * Two calls: a bare timeout, and one that carries a product's message.
 */
package app.store

/** The store list's timed rows report here when their countdown runs out. */
interface StoreTimeoutListener {
    fun onTimeout()

    /** A timed product's own text to show for its timeout. */
    fun onTimeoutMessage(message: String)
}
