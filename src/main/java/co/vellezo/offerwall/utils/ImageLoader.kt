/*
 * Hands an image url to Glide, tied to the given context, and skips the request when any input is
 * missing.
 */
package co.vellezo.offerwall.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the offerwall's images (thumbnails, product pictures) into image views.
 */
object ImageLoader {

    /** Loads url into imageView; nothing happens without a context, a url or a view. */
    fun load(context: Context?, url: String?, imageView: ImageView?) {
        // An empty url counts as missing too.
        if (context == null || url.isNullOrEmpty() || imageView == null) return
        Glide.with(context).load(url).into(imageView)
    }
}
