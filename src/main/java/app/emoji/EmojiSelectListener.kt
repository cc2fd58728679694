/*
 * A single callback that carries only the index of the chosen emoji.
 */
package app.emoji

/** Told which emoji of an emoji input the user picked, by its position in the input. */
interface EmojiSelectListener {
    fun onEmojiSelected(index: Int)
}
