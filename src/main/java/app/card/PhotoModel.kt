package app.card

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.audio.LinkListener

class PhotoModel(private val listener: LinkListener) : FontsHolder() {

    val enabled = ObservableBoolean()

    fun onClick() {
        // Null text makes the click a no-op.
        val value = text.get()
        value?.let {
            listener.onLinkClick(it)
        }
    }

    /** The picture's url, for the photo viewer. */
    val name = ObservableField<String>()

    /** The title shown over the picture. */
    val message = ObservableField<String>()

    /** Set once the viewer's close button was tapped; the button is disabled from then on. */
    val visible = ObservableBoolean()

    fun onCloseClick() {
        visible.set(true)
    }
}
