/*
 * getContentIfNotHandled returns the value on its first call and null afterwards, while
 * peekContent always returns it. With a nullable T, null content looks like handled content.
 */
package app.ui.lifecycle

/**
 * A value given once through LiveData (a navigation, a message): after it has been taken, a new
 * observer does not get it again.
 */
open class Event<out T>(private val content: T) {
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
