/*
 * One precompiled pattern is scanned on each call, and only its first match is returned.
 */
package linkutil

import java.util.regex.Pattern

/**
 * Finds the first web link in a message text.
 */
object LinkExtractor {
    private val WEB_URL: Pattern = Pattern.compile(
        "(?i)\\b(?:https?://|www\\.)[\\w-]+(?:\\.[\\w-]+)+(?::\\d+)?(?:[/?#][^\\s]*)?"
    )

    /** The first http(s) or www link in text; null when there is none. */
    @JvmStatic
    fun extract(text: String?): String? {
        if (text.isNullOrEmpty()) return null
        val matcher = WEB_URL.matcher(text)
        return if (matcher.find()) matcher.group() else null
    }
}
