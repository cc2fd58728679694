/*
 * A single callback that receives the tapped ResultImage itself rather than its position.
 */
package app.grid

import com.evnetra.hellobot.result_image.model.ResultImage

/**
 * Told when a result image of a grid is tapped.
 */
interface ResultImageListener {
    fun onResultImageClick(image: ResultImage)
}
