/*
 * An implementer supplies request and a shared AtomicInteger, and callers go through
 * executeRequest. An attemptCount of 3 therefore means three calls of request began, including any
 * that threw. retryDelayMs fixes the wait at 1000 ms.
 */
package app.core

import java.util.concurrent.atomic.AtomicInteger

/**
 * Makes one request per call; attemptCount counts the requests made.
 */
interface PeriodicRequestRunner {
    val attemptCount: AtomicInteger

    fun request()

    companion object {
        /**
         * Wait after a failed request before the next attempt.
         */
        const val retryDelayMs: Long = 1000

        /**
         * Counts the attempt first, so a request that throws still counts towards the limit.
         */
        @JvmStatic
        fun executeRequest(owner: PeriodicRequestRunner) {
            owner.attemptCount.incrementAndGet()
            owner.request()
        }
    }
}
