/*
 * Adds one focus callback to KeyboardHandler's hideKeyboard.
 */
package listener

import keyboard.KeyboardHandler

/** An input that closes the keyboard and collapses its panels when its text field takes focus. */
interface InputFocusListener : KeyboardHandler {
    fun onInputFocusLost()
}
