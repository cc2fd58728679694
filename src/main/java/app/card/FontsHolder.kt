package app.card

import androidx.databinding.ObservableField

/** Base of the view models that show one text (a link, a caption) through data binding. */
open class FontsHolder {
    val text = ObservableField<String>()
}
