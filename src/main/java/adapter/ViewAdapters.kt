/*
 * Forwards unchanged to ViewBindings.setViewVisibility, exposed as a static method that Java
 * binding code can call.
 */
package adapter

import android.view.View
import app.binding2.ViewBindings

/** Visibility binding adapter of the result image pager. */
object ViewAdapters {
    @JvmStatic
    fun setViewVisibility(view: View, visible: Boolean, keepLayout: Boolean) =
        ViewBindings.setViewVisibility(view, visible, keepLayout)
}
