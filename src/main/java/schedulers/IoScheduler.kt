/*
 * Both methods return Schedulers.io(), RxJava's shared io pool, so either name gives the same
 * scheduler.
 */
package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler of the app's background work (network, files, cache).
 */
object IoScheduler {
    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    @JvmStatic
    fun scheduler(): Scheduler = Schedulers.io()
}
