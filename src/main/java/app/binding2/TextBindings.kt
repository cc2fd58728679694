/*
 * A single static wrapper around ViewBindings.setHighlightedText that passes its arguments on
 * unchanged for data binding to call.
 */
package app.binding2

import android.widget.TextView

/** Text binding adapters of the sign-in screen. */
object TextBindings {
    @JvmStatic
    fun setHighlightedText(
        textView: TextView,
        text: String,
        targetText: String?,
        colorRes: Int?,
        bold: Boolean,
        underline: Boolean
    ) = ViewBindings.setHighlightedText(textView, text, targetText, colorRes, bold, underline)
}
