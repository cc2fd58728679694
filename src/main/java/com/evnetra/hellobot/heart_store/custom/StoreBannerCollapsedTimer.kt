/*
 * A StoreBannerTimer that inflates the collapsed layout into itself and shows the remaining time
 * as one string built from a format resource with minute and second arguments.
 */
package com.evnetra.hellobot.heart_store.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.evnetra.hellobot.R

import androidx.databinding.DataBindingUtil
import app.databinding.StoreBannerCollapsedTimerBinding

class StoreBannerCollapsedTimer : StoreBannerTimer {
    private val binding: StoreBannerCollapsedTimerBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.store_banner_collapsed_timer, this, true)
    }

    override fun setRemainingTime(minute: Int, second: Int) {
        binding.text.text = resources.getString(R.string.store_label_banner_timer_time, minute, second)
    }
}
