package app.common.util

/** The text with every "%" doubled, so it can go through String.format as it is. */
fun String.escapePercent(): String = replace("%", "%%")

/** Exactly three digits (the first part of a phone number). */
fun String.isThreeDigits(): Boolean = matches(Regex("\\d{3}"))

/** Exactly four digits (the middle or the last part of a phone number). */
fun String.isFourDigits(): Boolean = matches(Regex("\\d{4}"))
