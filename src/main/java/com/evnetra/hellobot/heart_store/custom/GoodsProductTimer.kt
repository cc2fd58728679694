/*
 * Shows a goods product's countdown in a data-bound text view. It formats the minutes and seconds
 * the base timer reports with store_label_banner_timer_time.
 */
package com.evnetra.hellobot.heart_store.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.StoreGoodsProductTimerBinding
import com.evnetra.hellobot.R

/** The countdown of a timed goods product (store_goods_product_timer); a sold-out goods stops counting. */
class GoodsProductTimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StoreBannerTimer(context, attrs, defStyleAttr) {

    private val binding: StoreGoodsProductTimerBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.store_goods_product_timer, this, true)

    override fun setRemainingTime(minute: Int, second: Int) {
        binding.textView.text = resources.getString(R.string.store_label_banner_timer_time, minute, second)
    }

    fun setIsSoldOut(soldOut: Boolean) {
        // False does nothing, so after a sold-out stop only a new setEndTime restarts the
        // countdown.
        if (soldOut) stop()
    }
}
