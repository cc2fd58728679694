/*
 * Vertical layout that puts an emoji TextView above a smaller label TextView, both centered, with
 * sizes and margin read from dimension resources. Its own params use width 0 and weight 1, so
 * inside a horizontal LinearLayout the instances split the width evenly. The children are added
 * and styled only by applyStyles, which must run exactly once: a second addView of the same child
 * throws because it already has a parent.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evnetra.hellobot.R

/** 이모티콘 설명 레이아웃 */
class EmojiLabelLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {

    private val emojiLabelMargin: Int = context.resources.getDimensionPixelSize(R.dimen.chat_input_emoji_label_margin)
    private val emojiTextSize: Float = context.resources.getDimension(R.dimen.chat_input_emoji_text_size)
    private val labelTextSize: Float = context.resources.getDimension(R.dimen.chat_input_label_text_size)

    private val emojiView: TextView = TextView(context)

    private val labelView: TextView = TextView(context)

    init {
        val params = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
        }
        orientation = VERTICAL
        layoutParams = params
        // Children are not clipped to this layout's bounds or padding, so large emoji glyphs can
        // draw past them.
        clipToPadding = false
        clipChildren = false
        gravity = Gravity.CENTER
    }

    fun applyStyles() {
        addView(emojiView)
        emojiView.apply {
            gravity = Gravity.CENTER
            // Sizes use pixels because getDimension already converted the resource to px; an sp
            // unit here would scale them twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, emojiTextSize)
            setTextColor(ContextCompat.getColor(context, R.color.gray_900))
        }

        addView(labelView)
        labelView.apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = emojiLabelMargin
            }
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
            setTextColor(ContextCompat.getColor(context, R.color.gray_700))
        }
    }

    fun getEmojiView(): TextView {
        return emojiView
    }

    fun getLabelView(): TextView {
        return labelView
    }

    /**
     * size is in pixels, matching the unit used in applyStyles.
     */
    fun setEmojiSize(size: Float) {
        emojiView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * Constructor for creating the view in code, with no attributes and no default style.
     */
    constructor(context: Context) : this(context, null, 0)
}
