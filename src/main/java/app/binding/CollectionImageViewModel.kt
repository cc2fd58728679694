/*
 * Holds one collection image for binding and derives display values from it. setImage stores the
 * item, and the observer registered in init fills the public fields from it on each change. The
 * static bindImage loads a URL into an ImageView, either in full or faded and grayscale, depending
 * on the count passed in. Clicks are forwarded to the listener.
 */
package app.binding

import android.widget.ImageView
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.BindingObservableBase
import app.common.util.observeChanges
import app.audio.ImageListener
import com.bumptech.glide.Glide
import com.evnetra.hellobot.result_image.model.CollectionImage
import com.evnetra.hellobot.result_image.model.CollectionImageWithCount
import com.github.penfeizhou.animation.glide.AnimationDecoderOption
import jp.wasabeef.glide.transformations.GrayscaleTransformation

class CollectionImageViewModel(private val listener: ImageListener) : BindingObservableBase() {
    private val imageUrls = ObservableField<CollectionImage>()

    val storageCounts = ObservableField<String>()
    val storageCount = ObservableInt()
    val extraCount = ObservableInt()

    init {
        observeChanges(imageUrls) {
            val image = it.get()
            // storageCounts receives the image URL, not a count, and a null image gives a null URL
            // and a storage count of 0.
            storageCounts.set(image?.imageUrl)
            storageCount.set(image?.storageCount ?: 0)
            if (image is CollectionImageWithCount) {
                extraCount.set(image.extraCount)
            } else {
                // -1 marks images without an extra count, so a real count of zero stays
                // distinguishable.
                extraCount.set(-1)
            }
        }
    }

    fun setImage(item: CollectionImage) {
        this.imageUrls.set(item)
    }


    companion object {

        @JvmStatic
        fun bindImage(imageView: ImageView, url: String?, maxImageCount: Int) {

            // A null or empty URL returns without touching the view, so whatever it showed before
            // stays.
            if (url.isNullOrEmpty()) return

            val context = imageView.context ?: return
            val applicationContext = context.applicationContext ?: return

            // Any positive count, e.g. 1, draws the image opaque; zero or a negative count draws
            // it at 30% opacity in grayscale, with animated WebP, GIF and APNG decoding left
            // enabled.
            if (maxImageCount > 0) {
                imageView.alpha = 1f
                Glide.with(applicationContext)
                    .load(url)
                    .into(imageView)
            } else {
                // Nothing stored yet: faded and transformed rendering
                imageView.alpha = 0.3f

                Glide.with(applicationContext)
                    .load(url)
                    .set(AnimationDecoderOption.DISABLE_ANIMATION_WEBP_DECODER, false)
                    .set(AnimationDecoderOption.DISABLE_ANIMATION_GIF_DECODER, false)
                    .set(AnimationDecoderOption.DISABLE_ANIMATION_APNG_DECODER, false)
                    .transform(GrayscaleTransformation())
                    .into(imageView)
            }
        }
    }

    fun onClick() {
        this.listener.onClick()
    }
}
