/*
 * List item holding one result image, showing its URL as text, and reporting the image to the
 * listener on refresh.
 */
package app.binding

import app.grid.ResultImageListener
import com.evnetra.hellobot.result_image.model.ResultImage

class ResultImageItem(
    position: Int,
    private val listener: ResultImageListener
) : BindableItem(position) {

    private var resultImage: ResultImage? = null

    override fun refresh() {
        // Before setResultImage is called, refresh does nothing.
        this.resultImage?.let {
            listener.onResultImageClick(it)
        }
    }

    fun setResultImage(resultImage: ResultImage) {
        this.resultImage = resultImage
        setText(resultImage.imageUrl)
    }
}
