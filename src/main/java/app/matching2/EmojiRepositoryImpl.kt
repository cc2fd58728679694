/*
 * Sends the matching-emoji requests through the injected service as RxJava streams. Both requests
 * fail with MatchingError.ModuleDisabled while AppPreferences reports no login. The fetch casts
 * the response's data field to the emoji response type. The evaluation builds a key-value body
 * that MapBodyConverter turns into the request.
 */
package app.matching2

import android.util.ArrayMap
import app.chatlog.AppPreferences
import app.common.util.MapBodyConverter
import app.matching.MatchingError
import com.evnetra.hellobot.matching.model.response.MatchingEmojisResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ServiceRepository

class EmojiRepositoryImpl(private val networkManager: ServiceRepository) : EmojiRepository {
    private val sessionManager = AppPreferences

    override fun getMatchingEmojis2(): Single<MatchingEmojisResponse> {
        // Returning the error up front means no request is built or sent while the session is
        // logged out.
        if (!sessionManager.isLoggedIn) return Single.error(MatchingError.ModuleDisabled)

        return networkManager.service.getMatchingEmojis()
            .subscribeOn(Schedulers.io())
            .map { it.data as MatchingEmojisResponse }
    }

    override fun evaluateMatching2(channelId: String, emojiSeq: Int, text: String?): Completable {
        if (!sessionManager.isLoggedIn) return Completable.error(MatchingError.ModuleDisabled)

        val params = ArrayMap<String, Any>()
        with(params) {
            put("channelId", channelId)
            put("evalEmojiSeq", emojiSeq)
            // A null text leaves the evalText key out entirely instead of sending a null value.
            text?.let { put("evalText", it) }
        }

        return networkManager.service.evaluateMatching(MapBodyConverter.convert(params))
            .subscribeOn(Schedulers.io())
    }
}
