/*
 * Observes entries by numeric id without consecutive repeats, and deletes entries by string key.
 */
package app.carousel.db

import io.reactivex.Flowable

abstract class KeyedStore : CarouselWriter {

  fun observeId(id: Long): Flowable<*> = queryId(id).distinctUntilChanged()

  protected abstract fun queryId(id: Long): Flowable<*>

  abstract fun deleteKey(key: String)
}
