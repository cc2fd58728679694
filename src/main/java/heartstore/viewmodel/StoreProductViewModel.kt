/*
 * Holds LiveData that a data-bound subscription sheet observes, and turns the sheet's two clicks
 * into one-shot events for the screen. Every field starts null except labelHighlighted, which
 * starts false.
 */
package heartstore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BindingObservableBase
import app.ui.lifecycle.Event

/**
 * A subscription offer sheet (bottom_sheet_subscription): its two images, title and description
 * (both may hold HTML), subtitle, price, the label with its colour and highlight, and the end time
 * of a timed offer (0 or none hides the timer). The close button and the info area are handed to
 * the screen as events.
 */
class StoreProductViewModel : BindingObservableBase() {
    val firstImageUrl = MutableLiveData<String?>()
    val secondImageUrl = MutableLiveData<String?>()
    val title = MutableLiveData<String?>()
    val subtitle = MutableLiveData<String?>()
    val description = MutableLiveData<String?>()
    val price = MutableLiveData<String?>()
    val labelText = MutableLiveData<String?>()
    val labelColor = MutableLiveData<Int?>()
    val labelHighlighted = MutableLiveData(false)
    val endTime = MutableLiveData<Long?>()

    /**
     * The mutable sources stay private so that only the click methods can post to them. Each click
     * sets a new Event, so two clicks give observers two distinct values.
     */
    private val _closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: LiveData<Event<Unit>> = _closeEvent

    private val _infoEvent = MutableLiveData<Event<Unit>>()
    val infoEvent: LiveData<Event<Unit>> = _infoEvent

    /**
     * Assigning value goes through LiveData's setValue, so this must run on the main thread.
     */
    fun onCloseClick() {
        _closeEvent.value = Event(Unit)
    }

    fun onInfoClick() {
        _infoEvent.value = Event(Unit)
    }
}
