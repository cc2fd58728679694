/*
 * Unwraps each Event that LiveData delivers and calls the callback with its content; when
 * getContentIfNotHandled gives null, the callback is skipped.
 */
package app.livedata

import androidx.lifecycle.Observer
import app.ui.lifecycle.Event

/**
 * Observes LiveData of one-time [Event]s and hands each content to [onEvent] only once.
 */
class LiveDataObserverAdapter<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEvent)
    }
}
