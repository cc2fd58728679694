/*
 * Loads an image into an ImageView with Glide and, once it arrives, gives the view a rounded
 * background tinted with the image's dominant color.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import app.base.DisposableViewModelBase
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.evnetra.hellobot.R

abstract class ResultImageBindings : DisposableViewModelBase() {

    object ResultImageLoader {

        @JvmStatic
        fun loadImage(imageView: ImageView, url: String?) {

            // The application context keeps the Glide request from being tied to an activity;
            // without a context the call does nothing.
            val context = imageView.context?.applicationContext ?: return

            Glide.with(context)
                .load(url)
                .placeholder(R.drawable.img_metadata_empty_result_image)
                .into(object : DrawableImageViewTarget(imageView) {

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // The base target puts the drawable into the view; the rest of this method
                        // only sets the background.
                        super.onResourceReady(resource, transition)

                        val bitmap = resource.toBitmap()
                        // Palette takes the bitmap's dominant color, falling back to gray_200 when
                        // it finds none.
                        val drawableColor = Palette.from(bitmap).generate().getDominantColor(ContextCompat.getColor(context, R.color.gray_200))
                        // If the background drawable cannot be resolved, the image stays but the
                        // background is left unchanged.
                        val drawable = context.getDrawable(R.drawable.rounded_top_box_6_gray_300) ?: return
                        // Tint the rounded background with the color taken from the loaded image
                        val drawable1 = DrawableCompat.wrap(drawable)
                        DrawableCompat.setTint(drawable1, drawableColor)

                        imageView.background = drawable1
                    }
                })
        }
    }
}
