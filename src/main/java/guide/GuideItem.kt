/*
 * View model for a guide popup that holds its text lines and reports button clicks as Events
 * through read-only LiveData; clear empties its disposable container.
 */
package guide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BindingObservableBase
import app.ui.lifecycle.Event
import chatbot.training.TrainingFlagRepository
import io.reactivex.disposables.CompositeDisposable

/**
 * A guide popup: its lines (items) and its two buttons, close and confirm, each given once as an
 * event to the screen that shows it.
 */
class GuideItem(
    private val repository: TrainingFlagRepository,
    val items: List<String>,
) : BindingObservableBase() {
    private val disposables = CompositeDisposable()

    private val cancelData = MutableLiveData<Event<Unit>>()
    val cancelEvent: LiveData<Event<Unit>> = cancelData

    private val confirmData = MutableLiveData<Event<Unit>>()
    val confirmEvent: LiveData<Event<Unit>> = confirmData

    /**
     * Sets the value directly, so it must run on the main thread; each tap publishes a fresh
     * Event.
     */
    fun onCloseClick() {
        cancelData.value = Event(Unit)
    }

    fun onConfirmClick() {
        confirmData.value = Event(Unit)
    }

    fun clear() {
        disposables.clear()
    }
}
