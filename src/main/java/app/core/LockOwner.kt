/*
 * Implementers expose a coroutine Semaphore that callers suspend on to acquire.
 */
package app.core

import kotlinx.coroutines.sync.Semaphore

/**
 * Owner of a one-permit lock that coroutines wait on.
 */
interface LockOwner {
    val lock: Semaphore
}
