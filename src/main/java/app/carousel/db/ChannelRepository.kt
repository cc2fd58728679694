/*
 * Abstract channel store. The public observe methods wrap the protected query hooks with
 * distinctUntilChanged, so subscribers skip consecutive equal emissions. Subclasses supply those
 * queries, the Single fetches, the lookup by id, and the removal and clearing operations.
 */
package app.carousel.db

import io.reactivex.Flowable
import io.reactivex.Single

abstract class ChannelRepository : CarouselWriter {

  fun observeChannel(channelId: String): Flowable<*> = queryChannel(channelId).distinctUntilChanged()

  fun observeChannelPage(
    channelId: String,
    limit: Int,
    offset: Int
  ): Flowable<*> = queryChannelPage(channelId, limit, offset).distinctUntilChanged()

  abstract fun fetchAll(): Single<*>

  abstract fun fetchChannel(channelId: String): Single<*>

  abstract fun fetchMembers(channelId: String): Single<*>

  protected abstract fun queryChannel(channelId: String): Flowable<*>

  protected abstract fun queryChannelPage(
    channelId: String,
    limit: Int,
    offset: Int
  ): Flowable<*>

  abstract fun findChannel(channelId: String): Flowable<*>

  abstract fun removeChannel(channelId: String)

  abstract fun clear()

  abstract fun clearChannel(channelId: String)
}
