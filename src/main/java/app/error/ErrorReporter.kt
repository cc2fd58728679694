/*
 * Logs a throwable through Timber at error level and does nothing else.
 */
package app.error

import timber.log.Timber

/**
 * Reports errors that a stream or a screen swallowed, to the log.
 */
object ErrorReporter {
    /**
     * JvmStatic lets Java code call ErrorReporter.report directly, without going through INSTANCE.
     */
    @JvmStatic
    fun report(throwable: Throwable) {
        Timber.e(throwable)
    }
}
