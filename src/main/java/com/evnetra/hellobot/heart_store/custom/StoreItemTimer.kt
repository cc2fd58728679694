/*
 * Renders a heart product row's countdown into its timer text with the shared minute-and-second
 * format, and lets the row set that text's size.
 */
package com.evnetra.hellobot.heart_store.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.StoreItemTimerBinding
import com.evnetra.hellobot.R

/** The countdown of a timed heart product row (store_item_timer). */
class StoreItemTimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StoreBannerTimer(context, attrs, defStyleAttr) {

    /**
     * Inflated into this FrameLayout, which is also the view the base timer posts its ticks on.
     */
    private val binding = StoreItemTimerBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setRemainingTime(minute: Int, second: Int) {
        binding.timerText.text = resources.getString(R.string.store_label_banner_timer_time, minute, second)
    }

    /** Size of the countdown text, in sp. */
    fun setTimerTextSize(size: Float) {
        binding.timerText.textSize = size
    }
}
