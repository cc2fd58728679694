/*
 * Wraps a StringBuilder that starts with the prefix. append returns the same builder so calls can
 * chain, and toString gives everything appended so far.
 */
package com.tnkfactory.ad.util

/**
 * Builds a log line piece by piece: create(prefix).append(a).append(b).toString().
 */
class LogMessageBuilder private constructor(prefix: String) {
    private val builder = StringBuilder(prefix)

    fun append(value: Any?): LogMessageBuilder {
        // A null value is appended as the text null.
        builder.append(value)
        return this
    }

    override fun toString(): String = builder.toString()

    companion object {
        fun create(prefix: String): LogMessageBuilder = LogMessageBuilder(prefix)
    }
}
