/*
 * Forwards to TextBindingAdapter.setText; @JvmStatic gives binding code a static method to call.
 */
package textbinding

import android.widget.TextView
import adapters.TextBindingAdapter

/** Text binding adapter of the friend item. */
object TextBindings {
    @JvmStatic
    fun setText(textView: TextView, text: CharSequence?) = TextBindingAdapter.setText(textView, text)
}
