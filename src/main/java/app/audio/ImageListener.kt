/*
 * Only onClick must be written: image taps fall through to it, and previous-image requests are
 * ignored unless overridden.
 */
package app.audio

/**
 * Told when an image cell is tapped.
 */
interface ImageListener {
    fun onClick()

    /** The image at position was tapped; counts as a tap on the cell. */
    fun onImageClick(position: Int) = onClick()

    /** The image before the current one (at position) was asked for; nothing by default. */
    fun onPreviousImage(position: Int) {}
}
