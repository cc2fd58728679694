package app.common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date written with a SimpleDateFormat pattern, in the device's locale and time zone. */
fun formatDateWithPattern(date: Date, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(date)

@JvmName("formatDateWithPatternOf")
fun Date.formatDateWithPattern(pattern: String): String = formatDateWithPattern(this, pattern)
