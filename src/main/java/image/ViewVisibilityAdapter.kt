/*
 * Exposes ViewBindings.setViewVisibility as a static method for binding and passes its three
 * arguments through unchanged.
 */
package image

import android.view.View
import app.binding2.ViewBindings

/** Visibility binding adapter of the push setting screen. */
object ViewVisibilityAdapter {
    @JvmStatic
    fun setViewVisibility(view: View, visible: Boolean, keepLayout: Boolean) =
        ViewBindings.setViewVisibility(view, visible, keepLayout)
}
