/*
 * Every parse function and the String extension end in parseIntOrDefault, so they all behave
 * alike.
 */
package com.evnetra.hellobot.util.custom

import kotlin.math.roundToInt

/**
 * Numbers read from server texts: a text that is not a number gives the fallback.
 */
object NumberUtils {
    /**
     * Surrounding whitespace is trimmed first. " 42 " gives 42, while "4.2", "", null or a value
     * beyond Int range give the fallback.
     */
    @JvmStatic
    fun parseIntOrDefault(text: String?, fallback: Int): Int = text?.trim()?.toIntOrNull() ?: fallback

    @JvmStatic
    fun parseIntOr(text: String?, fallback: Int): Int = parseIntOrDefault(text, fallback)

    @JvmStatic
    fun toIntOrDefault(text: String?, fallback: Int): Int = parseIntOrDefault(text, fallback)

    @JvmStatic
    fun parseInt(text: String?, fallback: Int): Int = parseIntOrDefault(text, fallback)

    /** The nearest whole number. */
    @JvmStatic
    fun round(value: Double): Int = value.roundToInt()
}

/** This text as a number, or the fallback when it is null or not a number. */
fun String?.toIntOrDefault(fallback: Int): Int = NumberUtils.toIntOrDefault(this, fallback)
