/*
 * Reports an audio playback to the chat service. It reads the access token from AppSession, wraps
 * the audio URL in a map body, and returns the request as a Completable that subscribes on the io
 * scheduler.
 */
package app.chatroom.repository

import android.util.ArrayMap
import session.AppSession
import io.reactivex.schedulers.Schedulers
import network.ChatRepository
import network.MissingSessionException
import io.reactivex.Completable
import app.common.util.MapBodyConverter
import failure.FailHandler

class AudioPlayRepository(override val failHandler: FailHandler) : NameResolver {

    /**
     * Without an access token, the returned Completable carries a MissingSessionException and no request
     * is sent.
     */
    override fun find(audioUrl: String): Completable {
        val session = AppSession.instance
        val accessToken = session.accessToken() ?: return Completable.error(MissingSessionException())
        val path = ArrayMap<String, Any>()
        path["audioUrl"] = audioUrl
        val body = MapBodyConverter.convert(path)
        // No observeOn is applied, so completion is not moved to the main thread.
        return ChatRepository.chatService
                .recordPlayingAudio(accessToken, body)
                .subscribeOn(Schedulers.io())
    }

}
