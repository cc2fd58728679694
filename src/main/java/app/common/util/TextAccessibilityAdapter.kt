/*
 * Static helpers for binding adapters that change a view's layout params or its title text. The
 * two size setters edit the view's current params in place and assign them back, which is what
 * makes the view apply them. A view with no params, or with params that hold no margins, is left
 * unchanged.
 */
package app.common.util

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Size, margin and title setters for views that bindings and view holders size at run time. */
object TextAccessibilityAdapter {
    /** Sets the same start and end margin, in pixels. */
    @JvmStatic
    fun setMargin(view: View, margin: Int) {
        // Params without margins, such as a plain ViewGroup.LayoutParams, end the call here.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = margin
        params.marginEnd = margin
        view.layoutParams = params
    }

    @JvmStatic
    fun setWidth(view: View, width: Int) {
        val params = view.layoutParams ?: return
        params.width = width
        view.layoutParams = params
    }

    /** The guide title a reader sees: the Payment Services Act title. */
    @JvmStatic
    fun setPsTitle(textView: TextView, title: String?) {
        textView.text = title
    }

    /** The title read out for the guide: the Specified Commercial Transactions Act title. */
    @JvmStatic
    fun setSctTitle(textView: TextView, title: String?) {
        textView.contentDescription = title
    }
}
