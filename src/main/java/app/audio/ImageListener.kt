package app.audio

/**
 * Told when an image cell is tapped.
 */
interface ImageListener {
    fun onClick()
}
