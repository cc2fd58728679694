/*
 * Calls PeriodicRequestRunner.executeRequest for the owner repeatedly while the scope is active.
 * After a failure it pauses for retryDelayMs, and otherwise for 10 ms, until the owner's
 * attemptCount reaches 5.
 */
package app.core

import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PeriodicRequestLoop(
    private val owner: PeriodicRequestRunner,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        do {
            // Cancellation is checked only at the top of each pass.
            if (!p1.isActive) {
                break
            }
            try {
                PeriodicRequestRunner.executeRequest(owner)
            } catch (t: Exception) {
                p1.brazelog(BrazeLogger.Priority.E, t) { PeriodicRequestErrorLog() }
                delay(PeriodicRequestRunner.retryDelayMs)
            }
            // This loop never changes attemptCount, so it stops here only after something else
            // raises the count to 5 or more. At 4, the loop keeps going.
            if (5 <= owner.attemptCount.get()) {
                p1.brazelog(BrazeLogger.Priority.I) { PeriodicRequestLimitLog() }
                break
            } else {
                delay(10)
            }
        } while (true)
    }
}
