/*
 * Data binding adapter that colours a tag TextView. The text gets the parsed colour, and a
 * GradientDrawable background gets a border of the same colour at reduced opacity.
 */
package app.matching.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.evnetra.hellobot.R

object TextColorAdapter {
    @JvmStatic
    fun setTagColor(textView: TextView, color: String?) {
        val context: Context? = textView.context
        if (context == null) {
            return
        }
        try {
            // A null colour uses the fallback value. A malformed string makes parseColor throw
            // IllegalArgumentException, which is caught below before the view is changed.
            val parsedColor: Int = Color.parseColor(color ?: "#A0A4A8")
            // The alpha is 255 * 0.6 = 153 when truncated, which is about 60% opacity.
            val alphaColor: Int = ColorUtils.setAlphaComponent(parsedColor, (255 * 0.6).toInt())
            val borderWidth: Int = context.resources
                .getDimensionPixelSize(R.dimen.matching_type_rounded_box_width)
            // If the background is not a GradientDrawable, the method returns before the text
            // colour is set, so the view stays unchanged.
            val bg: GradientDrawable = textView.background as? GradientDrawable ?: return
            bg.setStroke(borderWidth, alphaColor)
            textView.setTextColor(parsedColor)
            textView.background = bg
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
