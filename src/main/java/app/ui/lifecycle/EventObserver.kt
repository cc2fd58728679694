package app.ui.lifecycle

import androidx.lifecycle.Observer

class EventObserver(
    private val onEventUnhandledContent: (Any) -> Unit,
) : Observer<Any> {

    fun dispatchEvent(value: Event<*>) {
        // Content is delivered only the first time; a repeated value that was already handled
        // produces no call.
        value.getContentIfNotHandled()?.run(onEventUnhandledContent)
    }

    override fun onChanged(value: Any) {
        // A value that is not an Event throws ClassCastException here.
        dispatchEvent(value as Event<*>)
    }
}
