package app.card

import androidx.databinding.ObservableBoolean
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
}
