/*
 * io and scheduler both return RxJava's Schedulers.io(), and mainThread and main both return the
 * Android main thread scheduler, so each pair of names is interchangeable.
 */
package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers the app subscribes and observes on.
 */
object AppSchedulers {
    @JvmStatic
    fun io(): Scheduler = Schedulers.io()

    /** Background work of the app (network, cache). */
    @JvmStatic
    fun scheduler(): Scheduler = Schedulers.io()

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
