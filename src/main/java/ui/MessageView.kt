/*
 * Screens implement this so a view model can request a toast by resource or by text.
 */
package ui

/** A screen that shows short messages (toasts) for its view model. */
interface MessageView {
    /** Shows the string resource [redId] formatted with [formatArgs]. */
    fun showFormattedMessage(redId: Int, vararg formatArgs: Any?)

    fun showToast(message: String)
}
