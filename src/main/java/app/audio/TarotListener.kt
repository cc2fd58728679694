/*
 * A single callback that takes only an Int index, with no default.
 */
package app.audio

/**
 * Takes the tarot card the user picked, by its number in the spread.
 */
interface TarotListener {
    fun onTarotSelected(index: Int)
}
