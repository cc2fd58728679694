/*
 * Builds a horizontal row with one equal-width text cell per emoji. Each cell's tap handler keeps
 * its own position. select records that index, dims every other cell and reports the index to the
 * listener. Calling setEmojis again rebuilds the row and clears the previous selection.
 */
package com.evnetra.hellobot.chatroom.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.emoji.EmojiSelectListener
import com.evnetra.hellobot.chatroom.model.Emoji

/**
 * A row of emojis to rate with, each drawn as its emoji over its label. Tapping one selects it
 * (the others are dimmed) and tells the listener its position.
 */
class ChatEmojiInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: EmojiSelectListener? = null
    /**
     * -1 means nothing is selected. setEmojis resets it to -1 whenever the row is rebuilt.
     */
    private var selectedIndex = -1

    /** True where the row rates a finished match (the review dialog) rather than a chat message. */
    var inReview = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setListener(listener: EmojiSelectListener?) {
        this.listener = listener
    }

    /** Replaces the emojis shown; null shows none. The selection is cleared. */
    fun setEmojis(emojis: List<Emoji>?) {
        removeAllViews()
        selectedIndex = -1
        // Each cell gets zero width and weight 1, so the cells share the row equally.
        emojis.orEmpty().forEachIndexed { index, emoji ->
            addView(TextView(context).apply {
                text = "${emoji.emoji}\n${emoji.text}"
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // The position captured here is the same index the listener receives, matching the
                // order of the list passed in.
                setOnClickListener { select(index) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private fun select(index: Int) {
        selectedIndex = index
        for (i in 0 until childCount) {
            // The chosen cell stays fully opaque and every other cell drops to 40% opacity.
            getChildAt(i).alpha = if (i == index) 1f else 0.4f
        }
        listener?.onEmojiSelected(index)
    }
}
