/*
 * Date helpers in the device's default locale, with daysBetween passed straight to ChatUtils.
 * toDate ignores any text left after a match, because the parse position is never checked
 * afterwards.
 */
package app.common.util

import java.text.ParsePosition
import java.text.SimpleDateFormat
import util.ChatUtils
import java.util.Date
import java.util.Locale

/** The date written with a SimpleDateFormat pattern, in the device's locale and time zone. */
fun formatDateWithPattern(date: Date, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(date)

@JvmName("formatDateWithPatternOf")
fun Date.formatDateWithPattern(pattern: String): String = formatDateWithPattern(this, pattern)

/** Reads a date written as the product screens show it ("yyyy. M. d"); null when it does not parse. */
fun String.toDate(): Date? = SimpleDateFormat("yyyy. M. d", Locale.getDefault()).parse(this, ParsePosition(0))

/** Calendar days from this date to [to] (0 on the same day, negative when [to] is earlier). */
fun Date.daysBetween(to: Date): Int = ChatUtils.daysBetween(this, to)
