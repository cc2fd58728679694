/*
 * Subclasses set text, and views bound to it update as the field changes.
 */
package app.card

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

/** Base of the view models that show one text (a link, a caption) through data binding. */
open class FontsHolder : BaseObservable() {
    val text = ObservableField<String>()
}
