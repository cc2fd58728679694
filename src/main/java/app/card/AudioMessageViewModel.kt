/*
 * Mirrors an audio chat message into observable values that data binding reads, then hands them to
 * an AudioPlayerView. refresh first runs the base refresh. Only when the current message is an
 * AudioMessage does it copy the URL, duration, creation time, expiry and looping flag into private
 * observables. Each public getter returns that same observable instance, so bound views see every
 * later set. The static playAudio adapter passes all five values to AudioPlayerView.bind in one
 * call.
 */
package app.card

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import cache.store.CacheStore
import chat.ChatListener
import chat.MessageChecker
import com.evnetra.hellobot.chatroom.custom.AudioPlayerView
import com.evnetra.hellobot.chatroom.model.message.AudioMessage
import resource.ResourceProvider

class AudioMessageViewModel(
    provider: ResourceProvider,
    cache: CacheStore,
    messageChecker: MessageChecker,
    listener: ChatListener
) : ActionViewModel(provider, cache, messageChecker, listener) {

    private val audioUrlState = ObservableField<String>()

    val audioUrl: ObservableField<String>
        get() = audioUrlState

    private val durationState = ObservableInt()

    val duration: ObservableInt
        get() = durationState

    private val createdAtState = ObservableLong()

    val createdAt: ObservableLong
        get() = createdAtState

    private val expiresState = ObservableLong()

    val expires: ObservableLong
        get() = expiresState

    private val loopingState = ObservableBoolean()

    val isLooping: ObservableBoolean
        get() = loopingState

    override fun refresh() {
        super.refresh()

        // When the message is missing or of another type, the fields keep whatever values they
        // held before.
        val message = this.message.get() as? AudioMessage
            ?: return

        audioUrlState.set(message.url)
        durationState.set(message.duration)
        // The creation time is stored as the Long from createdAt.time so that it fits an
        // ObservableLong.
        createdAtState.set(message.createdAt.time)
        expiresState.set(message.expires)
        loopingState.set(message.isLooping)
    }

    companion object {

        /**
         * JvmStatic makes it a static method for callers on the Java side. It performs no checks
         * and forwards the arguments in the order bind takes them.
         */
        @JvmStatic
        fun playAudio(
            audioPlayerView: AudioPlayerView,
            audioUrl: String,
            createdAt: Long,
            expires: Long,
            duration: Int,
            isLooping: Boolean
        ) {
            audioPlayerView.bind(audioUrl, createdAt, expires, duration, isLooping)
        }
    }
}
