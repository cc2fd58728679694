/*
 * Static wrappers that hand every call to ViewBindings unchanged; @JvmStatic lets data binding
 * call them as static methods.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import app.binding2.ViewBindings

/** Binding adapters of the update message: the avatar image and visibility. */
object ImageLoadBindingAdapter {
    @JvmStatic
    fun loadImageArgb(imageView: ImageView, url: String?, fastLoad: Boolean) =
        ViewBindings.loadImageArgb(imageView, url, fastLoad)

    @JvmStatic
    fun setViewVisibility(view: View, visible: Boolean, keepLayout: Boolean) =
        ViewBindings.setViewVisibility(view, visible, keepLayout)
}
