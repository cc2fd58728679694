/*
 * A ConstraintLayout that draws a stepped progress bar with a row of guide labels under it, one
 * label per step threshold. setProgressData drives it: from max and step it works out the end
 * padding, the bar and guide widths and the guide labels, then either starts a fill animation
 * (progress zero) or cancels animations and sets the value directly. The wasAnimating flag lets
 * the fill animation start at most once per instance, and never after cancelAnimations.
 * restoreProgress puts back the stored value, or animates the bar down to zero when that value is
 * zero or less.
 */
package com.evnetra.hellobot.heart_store.custom

import android.content.Context
import android.animation.ObjectAnimator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.evnetra.hellobot.R
import com.evnetra.hellobot.heart_store.listener.GoodsProgressAnimationListener

import core.app.main.databinding.GoodsProgressViewBinding
import app.common.util.getScreenWidth
import core.app.main.util.ext.setOnAnimationEnd

class GoodsProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: GoodsProgressViewBinding = GoodsProgressViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by both startProgressAnimation and cancelAnimations and never cleared, so it blocks
     * every later fill animation.
     */
    private var wasAnimating: Boolean = false
    private var resetPending: Boolean = false
    /**
     * Last progress passed to setProgressData; read by restoreProgress and by the fill animator's
     * end callback.
     */
    private var progress: Int = 0
    private val guideViews: MutableList<GoodsProgressGuideView> = mutableListOf()
    private var animationListener: GoodsProgressAnimationListener? = null

    /**
     * Animates the bar from its current value up to its max in 500 ms; the listener is told only
     * if the stored progress is zero or less when it ends.
     */
    private val progressAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofInt(binding.progressGoods, "progress", binding.progressGoods.max).apply {
            repeatCount = 0
            interpolator = AccelerateInterpolator()
            setDuration(500)
            setOnAnimationEnd {
                if (progress <= 0) {
                    animationListener?.onAnimationEnd()
                }
            }
        }
    }

    /**
     * Animates the bar back to zero, and the end callback sets it to zero explicitly.
     */
    private val reverseAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofInt(binding.progressGoods, "progress", 0).apply {
            repeatCount = 0
            interpolator = AccelerateInterpolator()
            setDuration(500)
            setOnAnimationEnd {
                resetPending = false
                binding.progressGoods.progress = 0
            }
        }
    }

    fun setProgressData(max: Int, progress: Int, step: Int) {
        this.progress = progress

        // With a max or step of zero or less, nothing is laid out or animated, but the stored
        // progress is still replaced above.
        if (max > 0 && step > 0) {
            // Integer division, e.g. max 100 and step 25 give 4 segments.
            val segment = max / step

            setPadding(segment)
            binding.progressGoods.max = max
            // Bar and guide row take segment/(segment+1) of the width, e.g. 4/5 = 0.8 for 4
            // segments.
            setWidthPercent(segment.toFloat() / (segment + 1))
            updateGuides(progress, step, segment)

            if (progress == 0) {
                startProgressAnimation()
            } else {
                cancelAnimations()
                binding.progressGoods.progress = progress
            }
        }
    }

    private fun startProgressAnimation() {
        if (wasAnimating) {
            return
        }
        wasAnimating = true
        progressAnimator.start()
    }

    fun restoreProgress() {
        if (progress > 0) {
            binding.progressGoods.progress = progress
        } else {
            reverseAnimator.start()
        }
    }

    fun cancelAnimations() {
        wasAnimating = true
        progressAnimator.cancel()
        reverseAnimator.cancel()
    }

    fun getWasAnimating(): Boolean {
        return wasAnimating
    }

    private fun updateGuides(progress: Int, step: Int, segment: Int) {
        // Reuses guides by index and creates missing ones; guides past segment from an earlier,
        // larger call are left unchanged.
        for (i in 0 until segment) {
            val guideView = guideViews.getOrElse(i) {
                createGuideView(i)
            }
            // With step 25 the labels read 25, 50, 75, 100; a label is reached once progress is at
            // or above it, and every guide except the last gets a divider.
            val step = (i + 1) * step
            guideView.setCountGuide(step.toString())
            guideView.setReached(step <= progress)
            guideView.setDivider(i != segment - 1)
        }
    }

    private fun createGuideView(index: Int): GoodsProgressGuideView {
        val guideView = GoodsProgressGuideView(context)
        binding.viewGuide.addView(guideView)

        // Zero width with weight 1 makes all guides share the row equally.
        guideView.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
            width = 0
        }
        // Inserting at index keeps the list aligned with the getOrElse lookup in updateGuides.
        guideViews.add(index, guideView)

        return guideView
    }

    // Pads the end so that the last guide lines up with the goods image column
    private fun setPadding(segment: Int) {
        // Example: screen 1080, margin 48, image 240 gives width 984, free space 696, 174 per
        // segment for 4 segments, end padding 288 - 174 = 114.
        val imageWidth = context.resources.getDimensionPixelSize(R.dimen.store_goods_image_width)
        val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
        val width = getScreenWidth(context) - horizontalMargin * 2

        val freeSpace = width - (imageWidth + horizontalMargin)
        val freeSpacePerSegment = freeSpace / segment
        val endPadding = (imageWidth + horizontalMargin) - freeSpacePerSegment

        binding.root.setPadding(0, 0, endPadding, 0)
    }

    private fun setWidthPercent(percent: Float) {
        val innerLayoutParams = binding.progressGoods.layoutParams
        // The percent width is applied only when the parent hands out ConstraintLayout params.
        if (innerLayoutParams is ConstraintLayout.LayoutParams) {
            innerLayoutParams.matchConstraintPercentWidth = percent
            binding.progressGoods.layoutParams = innerLayoutParams
        }

        val outerLayoutParams = binding.viewGuide.layoutParams
        if (outerLayoutParams is ConstraintLayout.LayoutParams) {
            outerLayoutParams.matchConstraintPercentWidth = percent
            binding.viewGuide.layoutParams = outerLayoutParams
        }
    }

    fun setAnimationListener(listener: GoodsProgressAnimationListener) {
        this.animationListener = listener
    }

    companion object {
        /**
         * Static form of setProgressData, callable from Java without an instance method call.
         */
        @JvmStatic
        fun updateProgress(goodsProgressView: GoodsProgressView, max: Int, progress: Int, step: Int) {
            goodsProgressView.setProgressData(max, progress, step)
        }
    }
}
