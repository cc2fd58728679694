/*
 * Sends messages to Logcat at four levels under one tag, formatting them first.
 */
package co.vellezo.offerwall.utils

import android.util.Log

/**
 * The offerwall SDK's log lines (tag "Vellezo"); messages with args are String.format patterns.
 */
object LogUtils {
    private const val TAG = "Vellezo"

    /**
     * Only with args is the message a pattern: log("%d ads", 3) writes "3 ads", while log("100%")
     * is written as is. A null message becomes "null".
     */
    private fun format(message: String?, args: Array<out Any?>): String =
        if (message == null) "null" else if (args.isEmpty()) message else String.format(message, *args)

    fun log(message: String?, vararg args: Any?) {
        Log.i(TAG, format(message, args))
    }

    fun debug(message: String?, vararg args: Any?) {
        Log.d(TAG, format(message, args))
    }

    fun warn(message: String?, vararg args: Any?) {
        Log.w(TAG, format(message, args))
    }

    fun error(message: String?, vararg args: Any?) {
        Log.e(TAG, format(message, args))
    }

    /** A failed request's message. */
    fun logError(message: String?) {
        Log.e(TAG, message ?: "null")
    }
}
