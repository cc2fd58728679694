package app.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Clock times (ms) written with a date pattern in the device's zone.
 */
object DateFormatter {
    @JvmStatic
    fun format(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))
}
