package app.matchingchat.cache

import com.evnetra.hellobot.matchingchat.model.Channel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

interface ChannelStore {

    val channelStore: BehaviorSubject<Map<String, Channel>>

    fun observeChannel(channelId: String): Observable<Channel> {
        // The cast below relies on the containsKey check ahead of it.
        return channelStore
            .filter { map -> map.containsKey(channelId) }
            .map { it[channelId] as Channel }
    }

    fun getChannel(channelId: String): Channel? =
        channelStore.getValue()?.get(channelId)

    fun removeChannel(channelId: String) {
        // A new map is always published and the current one is never edited. Removing an absent id
        // still publishes an equal copy, and a null from getValue() counts as empty.
        val updatedChannels = mutableMapOf<String, Channel>().apply {
            putAll(channelStore.getValue() ?: mutableMapOf())
        }.filterKeys { it != channelId }

        mutableMapOf<String, Channel>().apply {
            putAll(updatedChannels)
        }
            .also {
                channelStore.onNext(it)
            }
    }

    fun putChannels(channels: Map<String, Channel>) {
        // Incoming channels overwrite stored ones that have the same id.
        mutableMapOf<String, Channel>().apply {
            putAll(channelStore.getValue() ?: mutableMapOf())
            putAll(channels)
        }
            .also {
                channelStore.onNext(it)
            }
    }
}
