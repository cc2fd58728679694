/*
 * Calls the callback with an Event's content only when getContentIfNotHandled returns non-null.
 */
package app.ui.lifecycle

import androidx.lifecycle.Observer

class EventObserver<T>(
    private val onEventUnhandledContent: (T) -> Unit,
) : Observer<Event<T>> {

    fun dispatchEvent(value: Event<T>) {
        value.getContentIfNotHandled()?.run(onEventUnhandledContent)
    }

    override fun onChanged(value: Event<T>) {
        dispatchEvent(value)
    }
}
