/*
 * Observes the data for a timestamp, suppressing consecutive equal emissions from queryTime.
 */
package app.carousel.db

import io.reactivex.Flowable

abstract class TimestampStore : CarouselWriter {

  fun observeTime(time: Long): Flowable<*> = queryTime(time).distinctUntilChanged()

  protected abstract fun queryTime(time: Long): Flowable<*>
}
