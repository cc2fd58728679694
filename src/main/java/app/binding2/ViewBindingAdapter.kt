/*
 * Static wrappers for data binding, both forwarding to ViewBindings: setPointText to its
 * bold-highlight method and setVisible to setViewVisibility.
 */
package app.binding2

import android.view.View
import android.widget.TextView

/** Binding adapters of the matching connect screen. */
object ViewBindingAdapter {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean, keepLayout: Boolean) =
        ViewBindings.setViewVisibility(view, visible, keepLayout)

    /** The guide text with its point part in bold. */
    @JvmStatic
    fun setPointText(textView: TextView, text: String, pointText: String?) =
        ViewBindings.setBoldHighlight(textView, text, pointText)
}
