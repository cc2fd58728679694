/*
 * Each method forwards its arguments unchanged to the ViewBindings method of the same name, and is
 * marked @JvmStatic so layouts can call it statically.
 */
package app.binding2

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** Binding adapters of the moment and gift bindings, in the forms of ViewBindings. */
object ViewBindingAdapters {
    @JvmStatic
    fun setViewVisibility(view: View, visible: Boolean, keepLayout: Boolean) =
        ViewBindings.setViewVisibility(view, visible, keepLayout)

    @JvmStatic
    fun loadCircleImage(imageView: ImageView, url: String?) = ViewBindings.loadCircleImage(imageView, url)

    @JvmStatic
    fun loadImageArgb(imageView: ImageView, url: String?, fastLoad: Boolean) =
        ViewBindings.loadImageArgb(imageView, url, fastLoad)

    /**
     * items may be null and is passed on as null; what then happens to the adapter is left to
     * ViewBindings.
     */
    @JvmStatic
    fun submitAdapterList(recyclerView: RecyclerView, items: List<*>?) =
        ViewBindings.submitAdapterList(recyclerView, items)
}
