/*
 * Converts between Date and text in two ways. The server's ISO form always uses UTC and Locale.US,
 * so the device settings do not change digits or the zone. Caller patterns use the device's locale
 * and zone. Every call builds a new SimpleDateFormat, which keeps mutable state while parsing, so
 * no formatter is ever shared between threads.
 */
package com.evnetra.hellobot.util.parser

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Dates as the server writes them (ISO 8601 in UTC, with or without milliseconds) and as the app
 * stores and shows them (a pattern given by the caller).
 */
object DateParser {
    private const val ISO_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    /**
     * The patterns are tried in order and the first one that parses wins. parse(String) ignores
     * trailing text, so longer forms must come first; otherwise a text ending in ".123+09:00"
     * would match the plain ".SSS" pattern, lose its offset and be read as UTC.
     */
    private val ISO_PARSE_FORMATS = arrayOf(
        ISO_FORMAT,
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss"
    )

    private fun isoFormat(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /** The server's ISO form of date. */
    @JvmStatic
    fun format(date: Date?): String? = date?.let { isoFormat(ISO_FORMAT).format(it) }

    /** date written with pattern in the device's zone. */
    @JvmStatic
    fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** A date in the server's ISO form; null when text is not one. */
    @JvmStatic
    fun parse(text: String?): Date? {
        if (text.isNullOrEmpty()) return null
        for (pattern in ISO_PARSE_FORMATS) {
            try {
                // A text ending in "ss'Z'" with no milliseconds fails the first pattern at the
                // missing '.' and is read by the second.
                return isoFormat(pattern).parse(text)
            } catch (e: ParseException) {
                // next pattern
            }
        }
        return null
    }

    /** A date written with pattern in the device's zone; null when text does not match. */
    @JvmStatic
    fun parse(pattern: String, text: String?): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(text)
        } catch (e: ParseException) {
            null
        }
    }
}

/** This date written with pattern; an empty string for no date. */
fun Date?.formatDate(pattern: String): String = this?.let { DateParser.format(pattern, it) } ?: ""

/** date written with this pattern. */
fun String.formatDate(date: Date): String = DateParser.format(this, date)
