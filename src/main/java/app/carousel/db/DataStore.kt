/*
 * Message store built on the same observe-over-query pattern as the other stores: the message,
 * unread and count streams drop consecutive duplicates. Unlike them, it does not implement
 * CarouselWriter, and its write methods take carousel entities directly.
 */
package app.carousel.db

import app.carousel.model.Carousel
import app.carousel.model.CarouselSlideEntity
import app.carousel.model.CarouselSlideButtonEntity
import io.reactivex.Flowable

abstract class DataStore {

  fun observeMessage(messageId: Long): Flowable<*> = queryMessage(messageId).distinctUntilChanged()

  fun observeUnread(channelId: Long): Flowable<*> = queryUnread(channelId).distinctUntilChanged()

  /**
   * interval is passed to queryCount unchanged, so its unit is set by the subclass.
   */
  fun observeCount(interval: Long): Flowable<*> = queryCount(interval).distinctUntilChanged()

  protected abstract fun queryMessage(messageId: Long): Flowable<*>

  protected abstract fun queryUnread(channelId: Long): Flowable<*>

  protected abstract fun queryCount(interval: Long): Flowable<*>

  abstract fun insertMessages(vararg buttons: CarouselSlideButtonEntity)

  abstract fun updateMessages(vararg slides: CarouselSlideEntity)

  abstract fun insertMessage(message: Carousel): Long
}
