package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** "HH:mm", the birthday form's time. */
fun formatHourMinute(date: Date): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

/** "yyyy-MM-dd", the birthday form's date. */
fun formatIsoDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
