package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** "yyyy.MM.dd", the date shown with a consent change (marketing push on or off). */
fun Date.formatDottedDate(): String = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(this)
