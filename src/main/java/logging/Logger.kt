/*
 * One master switch, logEnabled, gates every method, and verbose, debug and error each also need
 * their own flag. log and info make the same Timber info call, and log(throwable) is gated by
 * errorEnabled. Every flag starts on except verbose. The flags are process-wide fields, so a
 * setter affects every later call from anywhere.
 */
package logging

import timber.log.Timber

/**
 * The log of the app and its offerwall: messages are String.format patterns with their
 * arguments; each level can be turned off.
 */
object Logger {
    /**
     * When this is false, nothing is logged at any level, whatever the other flags say.
     */
    private var logEnabled = true
    private var verboseEnabled = false
    private var debugEnabled = true
    private var errorEnabled = true

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    @JvmStatic
    fun setVerboseEnabled(enabled: Boolean) {
        verboseEnabled = enabled
    }

    @JvmStatic
    fun setDebugLogEnabled(enabled: Boolean) {
        debugEnabled = enabled
    }

    @JvmStatic
    fun setErrorLogEnabled(enabled: Boolean) {
        errorEnabled = enabled
    }

    @JvmStatic
    fun log(message: String?, vararg args: Any?) {
        if (logEnabled) Timber.i(message, *args)
    }

    @JvmStatic
    fun log(throwable: Throwable) {
        if (logEnabled && errorEnabled) Timber.e(throwable)
    }

    @JvmStatic
    fun info(message: String?, vararg args: Any?) {
        if (logEnabled) Timber.i(message, *args)
    }

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) {
        if (logEnabled && debugEnabled) Timber.d(message, *args)
    }

    @JvmStatic
    fun verbose(message: String?, vararg args: Any?) {
        if (logEnabled && verboseEnabled) Timber.v(message, *args)
    }

    @JvmStatic
    fun error(message: String?, vararg args: Any?) {
        if (logEnabled && errorEnabled) Timber.e(message, *args)
    }
}
