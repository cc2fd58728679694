package com.evnetra.hellobot.util.custom

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import clickable.Clickable

/**
 * A text shown in at most maxLines lines (ending in "…") until it is tapped; a tap shows it whole.
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var collapsedLines = Int.MAX_VALUE
    private var expanded = false
    private var listener: Clickable? = null

    init {
        setOnClickListener {
            // A listener that handles the tap keeps the text as it is.
            if (listener?.onClick() == true) return@setOnClickListener
            if (!expanded) {
                expanded = true
                maxLines = Int.MAX_VALUE
                ellipsize = null
            }
        }
    }

    /** Hands taps on the text to listener first. */
    fun setListener(listener: Clickable) {
        this.listener = listener
    }

    fun setContent(content: String?, maxLines: Int) {
        collapsedLines = maxLines
        expanded = false
        this.maxLines = collapsedLines
        ellipsize = TextUtils.TruncateAt.END
        text = content
    }
}
