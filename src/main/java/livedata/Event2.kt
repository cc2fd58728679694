package livedata

/**
 * A value given once through LiveData; see app.ui.lifecycle.Event.
 */
open class Event2<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
