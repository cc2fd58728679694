/*
 * Binds a featured-banner card that shows the item, a zero-padded position counter and an image,
 * and colours the counter text to suit the image behind it. Glide loads the image as a bitmap, or
 * as an animated GIF for paths ending in .gif. Either way the decoded pixels go to
 * paletteTextColor, which samples the area under the subtitle view. The counter values come from
 * the adapter's item count, and the position fixed at bind time is also reported on tap.
 */
package app.home.viewholder

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.home.holder.FeatureBannerViewHolder
import app.common.util.TextAccessibilityAdapter
import app.common.util.subscribeObservable
import app.databinding.FeaturedBannerItemBinding
import app.ui.clicks.clicks
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.home.model.FeatureBannerUIItem
import featured.banner.bannerWidth
import listener.ItemEventListener
import schedulers.AppSchedulers
import java.util.concurrent.TimeUnit

class ColorBindingAdapter(
    private val binding: FeaturedBannerItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    enum class ImageType {
        Image, GIF
    }

    /**
     * Matching is case-sensitive and covers the whole string. "a.gif" is treated as a GIF, while
     * "a.GIF" or "a.gif?x=1" load as still images.
     */
    private fun resolveImageType(path: String): ImageType {
        return if (path.endsWith(".gif")) ImageType.GIF else ImageType.Image
    }

    companion object {

        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> ColorBindingAdapter =
            { parent, event, _ ->
                val binding = FeaturedBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ColorBindingAdapter(binding, event)
            }

        val diffCallback = object : DiffUtil.ItemCallback<FeatureBannerUIItem>() {
            override fun areItemsTheSame(oldItem: FeatureBannerUIItem, newItem: FeatureBannerUIItem) =
                oldItem.seq == newItem.seq

            override fun areContentsTheSame(oldItem: FeatureBannerUIItem, newItem: FeatureBannerUIItem) =
                oldItem == newItem
        }

        /**
         * Values below 10 get a leading zero, and only the left number is bold. For example,
         * position 3 and index 12 give "03/12" with "03" in bold.
         */
        @JvmStatic
        fun setPositionText(textView: TextView, position: Int, index: Int) {
            val viewPosition = if (position < 10) {
                "0${position}"
            } else "$position"

            val viewIndex = if (index < 10) {
                "0${index}"
            } else "$index"

            val span = SpannableString("$viewPosition/$viewIndex")
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                viewPosition.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = span
        }
    }

    private fun paletteTextColor(resource: Bitmap?) {
        resource ?: return
        val textView = binding.subtitleView
        val context = textView.context ?: return
        val margin =
            context.resources.getDimensionPixelSize(R.dimen.today_featured_banner_position_margin)
        val padding =
            context.resources.getDimensionPixelSize(R.dimen.today_featured_banner_position_calculator_padding)
        // The sampled rectangle uses the label's own width and height. With a 16 px margin and 4
        // px padding, max is 12, and a 100x20 label samples from (12,12) to (116,36) in bitmap
        // pixels.
        val max = margin - padding

        textView.apply {
            // Sample the banner area behind the position label to pick its text colour
            val palette =
                Palette.from(resource)
                    .setRegion(max, max, max + width + padding, max + height + padding)
                    .generate()

            // If the region yields no dominant swatch, the whole bitmap is analysed. If that also
            // fails, the text falls back to white.
            val swatch = palette.dominantSwatch ?: Palette.from(resource).generate().dominantSwatch
            val hex = swatch?.titleTextColor ?: Color.WHITE
            textView.setTextColor(hex)
        }
    }

    fun bind(item: FeatureBannerUIItem) {
        bindItem(item)
    }

    override fun bind(item: Any) {
        bind(item as FeatureBannerUIItem)
    }

    /**
     * This is two less than the adapter's item count, or -2 when there is no adapter. It is both
     * the total shown in the counter and the highest position shown unchanged.
     */
    private val maxPosition: Int
        get() {
            return ((bindingAdapter?.itemCount ?: 0) - 2)
        }

    private fun bindItem(item: FeatureBannerUIItem) = binding.run {
        // Positions beyond maxPosition wrap to 1. With 7 items, maxPosition is 5, so adapter
        // position 6 shows as 1 and position 3 stays 3.
        val position = if (maxPosition < absoluteAdapterPosition) {
            1
        } else {
            absoluteAdapterPosition
        }

        setItem(item)
        setPosition(position)
        setIndex(maxPosition)

        // Without a context the banner keeps its layout width.
        context?.let {
            card.apply {
                val width = it.bannerWidth().toInt()
                TextAccessibilityAdapter.setWidth(this, width)
            }
        }

        loadImage(item.imageUrl)
        card.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribeOn(AppSchedulers.mainThread())
            .subscribeObservable {
                // The cast throws if the listener is not a
                // FeatureBannerViewHolder.BannerClickListener. The position sent is the one
                // captured at bind time.
                val listener = (eventListener as FeatureBannerViewHolder.BannerClickListener)
                listener.onBannerClick(position, item, "image")
            }
    }

    private fun loadImage(url: String) {
        with(binding.banner) {
            when (resolveImageType(url)) {
                ImageType.Image -> {
                    // Hardware bitmaps cannot have their pixels read, so they are disallowed and
                    // ARGB_8888 is requested, letting Palette sample the image.
                    Glide.with(context)
                        .asBitmap()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .disallowHardwareConfig()
                        .load(url)
                        .into(object : ImageViewTarget<Bitmap>(this) {
                            override fun setResource(resource: Bitmap?) {
                                setImageBitmap(resource)
                                paletteTextColor(resource)
                            }
                        })
                }
                ImageType.GIF -> {
                    Glide.with(context)
                        .asGif()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .disallowHardwareConfig()
                        .load(url)
                        .into(object : ImageViewTarget<GifDrawable>(this) {
                            override fun setResource(resource: GifDrawable?) {
                                setImageDrawable(resource)
                                // toBitmap draws the GIF's current frame into a new bitmap, so the
                                // colour follows that frame only. A null GIF skips the colouring.
                                paletteTextColor(resource?.toBitmap())
                            }
                        })
                }
            }
        }
    }
}
