/*
 * Renders a subscription offer's countdown into its timer text. setIsListItem decides whether
 * detaching from the window stops the count.
 */
package com.evnetra.hellobot.heart_store.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.StoreSubscriptionTimerBinding
import com.evnetra.hellobot.R

/** The countdown of a timed subscription offer (store_subscription_timer), in the list and in its dialogs. */
class StoreSubscriptionTimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StoreBannerTimer(context, attrs, defStyleAttr) {

    private val binding = StoreSubscriptionTimerBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setRemainingTime(minute: Int, second: Int) {
        binding.timerText.text = resources.getString(R.string.store_label_banner_timer_time, minute, second)
    }

    /**
     * False in a dialog. List rows stop their timers in their holders; in a dialog nothing does, so
     * the countdown stops itself when the view is detached.
     */
    private var isListItem = true

    /**
     * Call this before the view is detached; the flag is read only in onDetachedFromWindow.
     */
    fun setIsListItem(isListItem: Boolean) {
        this.isListItem = isListItem
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // stop keeps both the shown time and the end time, so a dialog view that is attached again
        // stays frozen until setEndTime is called.
        if (!isListItem) stop()
    }
}
