/*
 * Static binding functions, most of which forward their arguments unchanged to ViewBindings;
 * setViewVisibility and setVisible are two names for the same call. Only loadProfileImage and
 * submitAdapterList do their own work. The first loads a circle-cropped image with Glide. The
 * second hands a non-null list straight to a BaseRecyclerViewAdapter, and leaves other adapters,
 * or a null list, to ViewBindings.submitAdapterList.
 */
package binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ViewBindings
import app.ui.adapter.BaseRecyclerViewAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.evnetra.hellobot.R

/**
 * Binding adapters of the result and skill bindings: visibility, images (Glide) and lists, in the
 * forms of the app's ViewBindings.
 */
object BindingAdapters {
    @JvmStatic
    fun setViewVisibility(view: View, visible: Boolean, keepLayout: Boolean) =
        ViewBindings.setViewVisibility(view, visible, keepLayout)

    /**
     * Same call and arguments as setViewVisibility, under a second name.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean, keepLayout: Boolean) =
        ViewBindings.setViewVisibility(view, visible, keepLayout)

    @JvmStatic
    fun loadCircleImage(imageView: ImageView, url: String?) = ViewBindings.loadCircleImage(imageView, url)

    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, fastLoad: Boolean) =
        ViewBindings.loadImage(imageView, url, fastLoad)

    @JvmStatic
    fun loadImageArgb(imageView: ImageView, url: String?, fastLoad: Boolean) =
        ViewBindings.loadImageArgb(imageView, url, fastLoad)

    /** A user's profile picture, round, with the default profile image until it loads or when there is none. */
    @JvmStatic
    fun loadProfileImage(imageView: ImageView, url: String?) {
        val context = imageView.context ?: return
        // Glide is bound to the application context, so the request is not tied to an activity's
        // lifecycle. A null url ends on the default image through error, since no fallback is set.
        Glide.with(context.applicationContext)
            .load(url)
            .apply(RequestOptions().transform(CircleCrop()).placeholder(R.drawable.img_userprofile_default)
                .error(R.drawable.img_userprofile_default))
            .into(imageView)
    }

    @JvmStatic
    fun loadRoundedImage(imageView: ImageView, url: String?, placeholder: Drawable?, cornerRadius: Float) =
        ViewBindings.loadRoundedImage(imageView, url, placeholder, cornerRadius)

    /** The text with its point part in the given colour. */
    @JvmStatic
    fun setHighlightText(textView: TextView, text: String, pointText: String?, color: Int) =
        ViewBindings.setColorHighlight(textView, text, pointText, color)

    @JvmStatic
    fun setItems(recyclerView: RecyclerView, items: List<*>?, includeFooterData: Boolean) =
        ViewBindings.submitFixedList(recyclerView, items, includeFooterData)

    /** The quick matching lists' adapters (BaseRecyclerViewAdapter) follow the observable list itself. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun submitAdapterList(recyclerView: RecyclerView, items: List<*>?) {
        val adapter = recyclerView.adapter
        // The cast to List<Any> only changes the static type, and the elements are not checked.
        // With a null list, even a BaseRecyclerViewAdapter goes to ViewBindings.
        if (adapter is BaseRecyclerViewAdapter && items != null) adapter.submitItems(items as List<Any>)
        else ViewBindings.submitAdapterList(recyclerView, items)
    }
}
