/*
 * Counter store that observes a counter without consecutive repeated values and resets it by id.
 */
package app.carousel.db

import io.reactivex.Flowable

abstract class CounterStore : CarouselWriter {

  fun observeCounter(counterId: Long): Flowable<*> = queryCounter(counterId).distinctUntilChanged()

  protected abstract fun queryCounter(counterId: Long): Flowable<*>

  abstract fun resetCounter(counterId: Long)
}
