/*
 * Binds a result-image chat message to observable fields for a data-binding layout: the image url,
 * the description, the size and an expanded flag. onBind first binds what the message already
 * holds when it carries a result image or has no positive reference id. It then looks the image up
 * in the DAO by reference id and, on the main thread, stores the result in the message and binds
 * it again. That subscription joins the inherited disposables, which the parent onBind clears, so
 * super.onBind must run first. ImageBindings holds static binding adapters that turn the size into
 * a layout ratio and load the url with Glide.
 */
package app.card

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.evnetra.hellobot.R
import com.evnetra.hellobot.chatroom.model.message.ResultImageMessage
import com.github.penfeizhou.animation.glide.AnimationDecoderOption
import app.carousel.db.ResultImageDao
import chat.ChatListener
import chat.MessageChecker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import resource.ResourceProvider
import cache.store.CacheStore
import app.common.util.errorHandler

class ActionChatViewModel(
        provider: ResourceProvider,
        cache: CacheStore,
        messageChecker: MessageChecker,
        private val listener: ChatListener,
        private val db: ResultImageDao,
) : ActionViewModel(provider, cache, messageChecker, listener) {

    val imageUrl = ObservableField<String>()

    val description = ObservableField<String>()

    val expanded = ObservableBoolean(false)

    val width = ObservableField<Int?>()

    val height = ObservableField<Int?>()

    private val imageStatus = ObservableField<Any>()

    override fun onBind() {
        // Must come first: the parent clears the disposables, and doing that later would drop the
        // lookup subscription added below.
        super.onBind()
        val message = message.get() as? ResultImageMessage
        // A missing message or a message of another type gives reference id 0, which is bound at
        // once below.
        val referenceId = message?.referenceId ?: 0L
        // Binds right away when no lookup can add anything, or when a result image is already
        // known, so the row doesn't wait for the database.
        if (message?.resultImage != null || referenceId <= 0L) {
            bindResultImage(message)
        }
        // Results are delivered on the main thread because they set fields that bound views
        // observe.
        db.findByReferenceId(referenceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resultImage ->
                        val m = this.message.get() as? ResultImageMessage
                        expanded.set(resultImage.isExpanded)
                        if (m != null) {
                            m.resultImage = resultImage
                            // m is the same instance the field already holds, so
                            // ObservableField.set does not notify and refresh is not triggered;
                            // the next line pushes the new values instead.
                            this.message.set(m)
                            bindResultImage(m)
                        }
                    },
                    errorHandler
                )
                .apply { this.addTo(disposables) }
    }

    private fun bindResultImage(resultImageMessage: ResultImageMessage?) {
        // A null message passes nulls through, which clears the url and description; the size
        // adapter ignores null sizes.
        setImageSize(resultImageMessage?.width, resultImageMessage?.height)
        imageUrl.set(resultImageMessage?.resultImage?.imageUrl)
        description.set(resultImageMessage?.resultImage?.description)
    }

    private fun setImageSize(width: Int?, height: Int?) {
        this.width.set(width)
        this.height.set(height)
    }

    fun onImageClick() {
        // Without a loaded result image the tap is ignored; otherwise the listener gets the
        // current expanded state.
        val message = message.get() as? ResultImageMessage ?: return
        val result = message.resultImage ?: return
        listener.onResultImage(result, expanded.get())
    }

    object ImageBindings {

        @JvmStatic
        fun setAspectRatio(imageView: ImageView, width: Int?, height: Int?) {
            // With either size unknown, the view keeps its previous layout params.
            if (width == null || height == null) return
            // The view must sit in a ConstraintLayout, because this cast throws otherwise.
            val params = imageView.layoutParams as ConstraintLayout.LayoutParams
            // A size of 0 by 0 means no size is known, so the image wraps its content.
            if (width == 0 && height == 0) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                // Both sides use MATCH_CONSTRAINT so the ratio decides one side from the other;
                // for example 640 by 480 gives "640:480".
                params.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                params.dimensionRatio = "$width:$height"
            }
            imageView.layoutParams = params
        }

        @JvmStatic
        fun loadImage(imageView: ImageView, url: String?) {
            // Uses the application context, so the request follows the application's lifecycle and
            // not that of a single screen.
            val context = (imageView.getContext()?.applicationContext ?: return)
            val transformation = CenterCrop()
            val round = RoundedCornersTransformation(
                    context.resources.getDimensionPixelSize(R.dimen.message_rounded_corner_radius),
                    0,
                    RoundedCornersTransformation.CornerType.TOP_RIGHT
            )
            // The image is center-cropped first and then its top-right corner is rounded with the
            // dimension radius, so the rounding falls on the cropped edge.
            Glide.with(context)
                    .load(url)
                    .set(AnimationDecoderOption.DISABLE_ANIMATION_WEBP_DECODER, true)
                    .set(AnimationDecoderOption.DISABLE_ANIMATION_GIF_DECODER, true)
                    .set(AnimationDecoderOption.DISABLE_ANIMATION_APNG_DECODER, true)
                    .transform(transformation, round)
                    .into(DrawableImageViewTarget(imageView))
                    .waitForLayout()
        }
    }

    /**
     * Runs on each message change through the base observer; after the date and time are set, it
     * binds the image fields again.
     */
    override fun refresh() {
        super.refresh()
        val resultImage = message.get() as? ResultImageMessage ?: return
        bindResultImage(resultImage)
    }
}
