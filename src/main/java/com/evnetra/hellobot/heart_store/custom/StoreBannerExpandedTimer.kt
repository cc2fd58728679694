/*
 * A StoreBannerTimer that inflates the expanded layout into itself and shows the remaining time as
 * four separate digit views, two for minutes and two for seconds.
 */
package com.evnetra.hellobot.heart_store.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import app.databinding.StoreBannerExpandedTimerBinding
import com.evnetra.hellobot.R

class StoreBannerExpandedTimer : StoreBannerTimer {
    private val binding: StoreBannerExpandedTimerBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.store_banner_expanded_timer, this, true)
    }

    override fun setRemainingTime(minute: Int, second: Int) {
        // Two digits per field; larger values are shown as 99:59
        if (minute > 99) {
            binding.tvTimeMinute0.text = "9"
            binding.tvTimeMinute1.text = "9"
            binding.tvTimeSecond0.text = "5"
            binding.tvTimeSecond1.text = "9"
        } else {
            // Tens and units digits, e.g. 7 minutes 5 seconds shows 0, 7, 0, 5; seconds are not
            // clamped here, so they should be below 100 to fit two digits.
            binding.tvTimeMinute0.text = (minute / 10).toString()
            binding.tvTimeMinute1.text = (minute % 10).toString()
            binding.tvTimeSecond0.text = (second / 10).toString()
            binding.tvTimeSecond1.text = (second % 10).toString()
        }
    }
}
