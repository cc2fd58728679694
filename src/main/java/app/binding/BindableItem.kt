/*
 * Base list item with a position, observable text and a no-op refresh hook.
 */
package app.binding

import androidx.databinding.ObservableField

abstract class BindableItem(val position: Int) {
    val observable = ObservableField<String>()

    open fun refresh() {
        // empty
    }

    fun setText(text: String?) {
        observable.set(text)
    }
}
