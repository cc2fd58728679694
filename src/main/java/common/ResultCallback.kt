/*
 * A single-method callback, so Kotlin callers can pass a lambda.
 */
package common

/**
 * Told when a queued write has finished; error is null on success.
 */
fun interface ResultCallback {
    fun onResult(error: Throwable?)
}
