package app.common.util

import java.util.Date

/** Milliseconds to whole seconds. */
fun Long.millisToSeconds(): Long = this / 1000

/** A count of the smaller unit to whole units of the next (60 to 1): the chatroom groups messages by it. */
fun Long.minutesToHours(): Long = this / 60

/** Whole seconds to whole minutes. */
fun Long.secondsToMinutes(): Long = this / 60

/** Whole hours to whole days. */
fun Long.hoursToDays(): Long = this / 24

/** The date as epoch milliseconds; no date is 0. */
fun Date?.toEpochMillis(): Long = this?.time ?: 0L
