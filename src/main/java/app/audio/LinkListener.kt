/*
 * A single callback that is given the tapped link as a string.
 */
package app.audio

/** Opens the links a chat row shows when they are tapped. */
interface LinkListener {
    fun onLinkClick(link: String)
}
