/*
 * Builds a SpannableString copy carrying one foreground colour span.
 */
package util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/**
 * This text with the first occurrence of [part] drawn in [color]; the text as it is when [part]
 * does not occur in it.
 */
fun String.applyColorSpan(part: String, color: Int): CharSequence {
    val start = indexOf(part)
    // An empty part would match at 0 and give an empty span, so the text comes back unchanged
    // instead.
    if (part.isEmpty() || start < 0) return this
    return SpannableString(this).apply {
        setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
