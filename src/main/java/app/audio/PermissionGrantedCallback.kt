/*
 * Forwards invoke to the wrapped lambda, used as a permission callback.
 */
package app.audio

internal class PermissionGrantedCallback(private val listener: () -> Unit) : () -> Unit {
    override fun invoke() {
        listener.invoke()
    }
}
