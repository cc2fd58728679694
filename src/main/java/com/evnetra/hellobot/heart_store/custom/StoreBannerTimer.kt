/*
 * Base for the store countdown views. Subclasses only render minutes and seconds, while this class
 * posts one Runnable on the view's message queue and posts it again after each update until the
 * end time passes.
 */
package com.evnetra.hellobot.heart_store.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.push2.TimeoutListener

/**
 * A store countdown: once a second it shows the minutes and seconds left until the end time (wall
 * clock millis) through setRemainingTime; when it reaches zero it stops and tells its
 * TimeoutListener. An end time of 0 or one already past shows 0:00 and runs nothing.
 */
abstract class StoreBannerTimer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var endTimeMillis = 0L
    private var timeoutListener: TimeoutListener? = null
    /**
     * There is a single instance, so removeCallbacks in setEndTime and stop always cancels the
     * pending tick.
     */
    private val tick = Runnable { update() }

    abstract fun setRemainingTime(minute: Int, second: Int)

    fun setTimeoutListener(listener: TimeoutListener?) {
        timeoutListener = listener
    }

    fun setEndTime(endTimeMillis: Long) {
        this.endTimeMillis = endTimeMillis
        // Cancels a chain started by an earlier end time, so two chains never run at once. An end
        // time already past does not call onTimeout.
        removeCallbacks(tick)
        if (endTimeMillis > System.currentTimeMillis()) update() else setRemainingTime(0, 0)
    }

    private fun update() {
        val left = endTimeMillis - System.currentTimeMillis()
        if (left <= 0) {
            setRemainingTime(0, 0)
            timeoutListener?.onTimeout()
            return
        }
        // Rounds up to whole seconds. With 61500 ms left it shows 1:02, and the delay of 61500 -
        // 61000 = 500 ms brings the next tick exactly when 61 seconds remain.
        val seconds = (left + 999) / 1000
        setRemainingTime((seconds / 60).toInt(), (seconds % 60).toInt())
        postDelayed(tick, left - (seconds - 1) * 1000)
    }

    /** Stops counting; the time shown stays. */
    fun stop() {
        removeCallbacks(tick)
    }

    /** Stops counting and shows 0:00, as with no end time. */
    fun reset() {
        stop()
        endTimeMillis = 0L
        setRemainingTime(0, 0)
    }

    /** Stops counting and drops the listener, for a view that goes away. */
    fun release() {
        stop()
        timeoutListener = null
    }
}
