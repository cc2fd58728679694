package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Waits for the owner's lock to be released; nothing runs while the lock is held.
 */
class LockReleasingTask(
    private val owner: LockOwner,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val lock = owner.lock
        // Waits until the lock is free, then hands it back right away.
        lock.acquire()
        // With an empty try, release still runs in finally, so the lock is never kept.
        try {
        } finally {
            lock.release()
        }
    }
}
