/*
 * Draws a row of fixed-height bars as a playback equalizer, with the leading bars coloured to
 * match the playback fraction. setProgress stores the clamped value and requests a redraw. onDraw
 * gives each entry of BAR_HEIGHTS an equal slot of the width and centres a half-slot-wide bar in
 * it.
 */
package com.evnetra.hellobot.chatroom.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evnetra.hellobot.R

/**
 * The audio player's equalizer: a row of bars of fixed heights; the bars up to the playback
 * progress (0.0 to 1.0) are drawn in the app's colour, the rest in grey.
 */
class EqualizerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val playedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.colorPrimary) }
    private val restPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.gray_300) }
    private var progress = 0.0

    fun setProgress(progress: Double) {
        // Clamping keeps the played count between zero and the bar count, so an out-of-range value
        // colours no bars or every bar.
        this.progress = progress.coerceIn(0.0, 1.0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val slot = width.toFloat() / BAR_HEIGHTS.size
        val barWidth = slot / 2
        // The count is truncated, so a bar is coloured only once progress passes its slot's end:
        // with 12 bars, 0.5 gives 6 (bars 0 to 5), 0.49 gives 5, and 1.0 colours all 12.
        val played = (progress * BAR_HEIGHTS.size).toInt()
        BAR_HEIGHTS.forEachIndexed { i, ratio ->
            val barHeight = height * ratio
            val left = i * slot + (slot - barWidth) / 2
            val top = (height - barHeight) / 2
            canvas.drawRect(left, top, left + barWidth, top + barHeight, if (i < played) playedPaint else restPaint)
        }
    }

    private companion object {
        val BAR_HEIGHTS = floatArrayOf(0.4f, 0.7f, 1f, 0.6f, 0.85f, 0.5f, 0.9f, 0.65f, 0.45f, 0.8f, 0.55f, 0.35f)
    }
}
