/*
 * A single callback for a header to invoke when its close button is pressed.
 */
package app.listener

/** The screen behind a header with a close button (the store's header). */
interface HeaderListener {
    fun onClose()
}
