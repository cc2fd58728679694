/*
 * One method with no arguments, which InputFocusListener builds on.
 */
package keyboard

/** Something that can close the soft keyboard it opened. */
interface KeyboardHandler {
    fun hideKeyboard()
}
