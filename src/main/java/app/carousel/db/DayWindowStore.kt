/*
 * Observes the data for a day time value, dropping consecutive equal emissions.
 */
package app.carousel.db

import io.reactivex.Flowable

abstract class DayWindowStore : CarouselWriter {

  fun observeDay(time: Long): Flowable<*> = queryDay(time).distinctUntilChanged()

  protected abstract fun queryDay(time: Long): Flowable<*>
}
