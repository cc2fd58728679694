package com.evnetra.hellobot.util.custom

/**
 * Whole numbers read from text (JSON object keys, user input) with a fallback for text that is
 * not one.
 */
object NumberUtils {
    @JvmStatic
    fun parseIntOrDefault(text: String?, defValue: Int): Int = text?.trim()?.toIntOrNull() ?: defValue

    @JvmStatic
    fun parseIntOr(text: String?, defValue: Int): Int = parseIntOrDefault(text, defValue)

    @JvmStatic
    fun parseInt(text: String?, defValue: Int): Int = parseIntOrDefault(text, defValue)

    @JvmStatic
    fun toIntOrDefault(text: String?, defValue: Int): Int = parseIntOrDefault(text, defValue)
}
