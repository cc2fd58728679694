/*
 * Declares one callback, with no arguments, for the captured chat image screen.
 */
package app.chat

/**
 * The screen showing a captured chat image: its button posts the image to the home feed.
 */
interface ChatImageListener {
    fun shareToHome()
}
