/*
 * Backs one image card in a list. It holds the image url, a selected flag and the card's list
 * position, and it passes clicks to the ImageListener along with that position. Any url change
 * also posts ImageChanged on the app event bus.
 */
package app.card

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BindingObservableBase
import eventbus.AppEvent
import event.AppEventBus
import app.audio.ImageListener
import app.common.util.observeChange

class CardViewModel(private val listener: ImageListener) : BindingObservableBase() {

    private val imageUrl = ObservableField<String?>()

    private val selected = ObservableBoolean()

    /**
     * Stays -1 until setPosition runs; a click before then reports -1, and the previous action
     * reports -2.
     */
    private var position = -1

    /** Set while the picture of an upload is still being sent; the upload row shows its progress then. */
    val loadingState = ObservableBoolean()

    /**
     * Gives plain Boolean access to the same field that layouts observe.
     */
    var loading: Boolean
        get() = loadingState.get()
        set(value) = loadingState.set(value)

    init {
        // Reports every change of the shown image
        observeChange(imageUrl) { AppEventBus.post(AppEvent.ImageChanged) }
    }

    fun onItemClick() {
        listener.onImageClick(position)
    }

    fun onPreviousClick() {
        // Asks for the card before this one; for example, a card at 3 requests 2, and the first
        // card requests -1.
        listener.onPreviousImage(position - 1)
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    fun setImageUrl(url: String?) {
        imageUrl.set(url)
    }

    fun setSelected(selected: Boolean) {
        this.selected.set(selected)
    }

    /**
     * Returns the observable field itself, so bound views see later changes.
     */
    fun getSelected(): ObservableBoolean {
        return selected
    }

    fun getImageUrl(): ObservableField<String?> {
        return imageUrl
    }
}
