/*
 * Date formatting that tolerates null. It builds a new SimpleDateFormat on each call, so no
 * formatter is shared between threads.
 */
package app.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates written with a SimpleDateFormat pattern; a missing date is written as "".
 */
object DateFormatter {
    /**
     * Uses the default locale, so month and day names follow the device.
     */
    @JvmStatic
    fun format(date: Date?, pattern: String): String =
        if (date == null) "" else SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** A time in epoch milliseconds. */
    @JvmStatic
    fun format(millis: Long?, pattern: String): String = format(millis?.let(::Date), pattern)
}
