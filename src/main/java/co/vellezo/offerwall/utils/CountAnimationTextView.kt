/*
 * Writes numbers through a ValueAnimator: setValue cancels any running count, shows the start
 * value and animates to the end, formatting each frame.
 */
package co.vellezo.offerwall.utils

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.DecimalFormat

/**
 * A text view that counts a number up (or down) from one value to another over [duration]
 * milliseconds, each step written with [format].
 */
class CountAnimationTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Read when setValue builds the animator, so a change affects the next count only.
     */
    var duration: Long = 1000

    /**
     * Read on every frame, so a change shows up mid-count too; in an English locale 12345 is
     * written as 12,345.
     */
    var format: DecimalFormat = DecimalFormat("#,###")

    private var animator: ValueAnimator? = null

    /** Shows [from] at once and counts to [to]; a running count is stopped first. */
    fun setValue(from: Int, to: Int) {
        animator?.cancel()
        text = format.format(from)
        animator = ValueAnimator.ofInt(from, to).apply {
            // The label is needed because inside apply a bare duration is the animator's own.
            duration = this@CountAnimationTextView.duration
            addUpdateListener { text = format.format(it.animatedValue as Int) }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the frames from writing to a view that is off the window.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
