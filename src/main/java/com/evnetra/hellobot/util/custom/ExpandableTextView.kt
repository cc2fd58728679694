/*
 * setContent puts the view in its collapsed state: a maxLines limit, an end ellipsis and the full
 * string kept in content. After each layout, onLayout looks for a cut on the last allowed line.
 * When showMoreText is set, it rewrites the text as a prefix of content followed by "… " and the
 * coloured label. A tap expands the view once, lifting the line limit and restoring content; only
 * another setContent collapses it again.
 */
package com.evnetra.hellobot.util.custom

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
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
    private var content: String? = null

    /** The label put after the cut text while collapsed (e.g. "more"), in showMoreColor. */
    var showMoreText: String? = null
    /**
     * Read once at construction, so a text colour set later is not followed unless this is set
     * too.
     */
    var showMoreColor: Int = currentTextColor

    init {
        setOnClickListener {
            // A listener that handles the tap keeps the text as it is.
            if (listener?.onClick() == true) return@setOnClickListener
            if (!expanded) {
                expanded = true
                maxLines = Int.MAX_VALUE
                ellipsize = null
                content?.let { text = it }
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
        this.content = content
        text = content
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // While collapsed and cut, the end of the last line gives way to "… " and the label.
        val label = showMoreText ?: return
        val textLayout = layout ?: return
        if (expanded || collapsedLines < 1 || textLayout.lineCount < collapsedLines) return
        val last = collapsedLines - 1
        if (textLayout.getEllipsisCount(last) == 0) return
        val full = content ?: return
        // Worked example: the last line starts at 80 and its ellipsis at 20, and the label is
        // "more" (4), so end = 80 + 20 − 4 − 2 = 94. The text becomes 94 characters, then "… " and
        // "more". coerceIn keeps end within content.
        val end = (textLayout.getLineStart(last) + textLayout.getEllipsisStart(last) - label.length - 2)
            .coerceIn(0, full.length)
        ellipsize = null
        text = SpannableStringBuilder(full, 0, end).append("… ")
            .append(label, ForegroundColorSpan(showMoreColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
