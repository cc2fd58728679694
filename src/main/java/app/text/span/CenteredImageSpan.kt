/*
 * getSize widens the line's font metrics around the text's centre and returns the image width.
 * draw moves the canvas so the image's centre sits on that same centre.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An image in running text, centred on the line's text instead of sitting on its baseline (the
 * heart icon in a notification title). The drawable's bounds give its size.
 */
class CenteredImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            // Grows the line only when the image is taller than the text.
            val fontHeight = fm.descent - fm.ascent
            val centerY = fm.ascent + fontHeight / 2
            // Example: ascent -20 and descent 5 give fontHeight 25 and centerY -8. A 40-pixel-high
            // image gives half 20, so ascent becomes -28 and descent 12.
            val half = maxOf(bounds.height(), fontHeight) / 2
            fm.ascent = centerY - half
            fm.top = fm.ascent
            fm.descent = centerY + half
            fm.bottom = fm.descent
        }
        // bounds.right equals the image width only when the bounds start at left 0.
        return bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        // Uses the paint's own metrics, not the widened ones getSize wrote, so the centre is that
        // of the text alone.
        val fm = paint.fontMetricsInt
        // Centre of the text on this line, measured from the baseline y.
        val transY = y + (fm.descent + fm.ascent) / 2 - d.bounds.height() / 2
        // save and restore keep the translation from carrying over to later drawing on the canvas.
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
