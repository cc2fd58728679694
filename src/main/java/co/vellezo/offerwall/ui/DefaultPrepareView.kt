/*
 * Shows an intro overlay with a reward message, a count-up number and a drawable, then fades
 * itself out. On attach, an AnimationDrawable sets the display time to the sum of its frame
 * durations plus 500 ms. One background thread posts a delayed dismiss on the main looper, and
 * another posts the drawable to the image view. A tap on the content dismisses early. dismiss
 * fades alpha to 0 over 200 ms and then sets the view GONE.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import co.vellezo.offerwall.utils.CountAnimationTextView
import vellezo.core.Vellezo
import vellezo.core.OfferwallDefaults
import base.PrepareView
import java.text.DecimalFormat

class DefaultPrepareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PrepareView(context, attrs, defStyleAttr) {
    /**
     * Display time in milliseconds before the automatic dismiss; it is replaced on attach only
     * when the drawable is animated.
     */
    var duration: Long = 1800
    var textAnimationDuration: Long = 1000
    /**
     * Read once, when the view is constructed; if it is null, no image is shown.
     */
    var drawable: Drawable? = Vellezo.config.prepareDrawable

    init {
        val inflatedView =
            LayoutInflater.from(context)
                .inflate(OfferwallDefaults.default_prepare_view, null)

        addView(inflatedView)
        inflatedView.setOnClickListener {
            onViewClicked(this, it)
        }
    }

    private fun onViewClicked(prepareView: DefaultPrepareView, view: View) {
        prepareView.dismiss()
    }

    private fun hideView(prepareView: DefaultPrepareView) {
        prepareView.visibility = View.GONE
    }

    /**
     * A configured prepareText overrides the reward message even when reward is given. The amount
     * counts up from 0 with grouping, so 12000 ends as "12,000".
     */
    override fun bind(reward: String?, title: String?, amount: Int) {
        val textView = findViewById<TextView>(vellezo.id.prepare_text)
        if (reward != null) {
            textView.text = "지금 받을 수 있는 $reward!"
        }
        if (Vellezo.config.prepareText != null) {
            textView.text = Vellezo.config.prepareText
        }
        findViewById<CountAnimationTextView>(vellezo.id.reward)
            .apply {
                this.duration = textAnimationDuration
                format = DecimalFormat("#,###")
                setValue(0, amount)
            }
    }

    fun startAnimationThread() {
        Thread { startDrawableAnimation(this) }.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            val drawable = drawable
            if (drawable is AnimationDrawable) {
                // Stay visible for the whole frame animation plus a short margin
                var totalDuration = 0L
                val numberOfFrames = drawable.numberOfFrames
                for (index in 0 until numberOfFrames) {
                    totalDuration += drawable.getDuration(index)
                        .toLong()
                }
                duration = totalDuration + 500
            }
        } catch (exception: Exception) {
        }

        try {
            // duration is read when scheduleHide runs, after the loop above has set it.
            Thread { scheduleHide(this) }.start()
        } catch (ignored: Exception) {
        }

        startAnimationThread()
    }

    private fun scheduleHide(prepareView: DefaultPrepareView) {
        // The delay runs on the main looper, so the dismiss happens on the UI thread, not the
        // short-lived worker thread.
        Handler(Looper.getMainLooper()).postDelayed({
            hideAfterDelay(prepareView)
        }, prepareView.duration)
    }

    private fun hideAfterDelay(prepareView: DefaultPrepareView) {
        prepareView.dismiss()
    }

    private fun startDrawableAnimation(prepareView: DefaultPrepareView) {
        val imageView = prepareView.findViewById<ImageView>(vellezo.id.prepare_animation)
        try {
            val drawable = prepareView.drawable
            if (drawable is AnimationDrawable) {
                // One-shot makes the frames play once and stop on the last frame.
                drawable.isOneShot = true
                // This runs on a background thread, so view changes are posted to the image view's
                // UI thread.
                imageView.post {
                    startFrameAnimation(imageView, drawable)
                }
            } else {
                drawable?.let {
                    imageView.post {
                        imageView.setImageDrawable(it)
                    }
                }
            }
        } catch (e: OutOfMemoryError) {
        } catch (e: Exception) {
        }
    }

    private fun startFrameAnimation(
        imageView: ImageView,
        drawable: AnimationDrawable
    ) {
        // An animated drawable is set as the background, while a plain drawable is set as the
        // image source.
        imageView.setBackgroundDrawable(drawable)
        drawable.start()
    }

    /**
     * Both the tap handler and the delayed timer call this, so it can run more than once.
     */
    fun dismiss() {
        val imageView = findViewById<ImageView>(vellezo.id.prepare_animation)
        try {
            imageView.animation.cancel()
        } catch (ignored: Exception) {
        }
        this.animate()
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(200)
            .withEndAction {
                hideView(this@DefaultPrepareView)
            }
    }
}
