package app.matching2

import android.util.ArrayMap
import app.chatlog.AppPreferences
import app.common.util.MapBodyConverter
import app.matching.MatchingError
import com.evnetra.hellobot.matching.model.response.MatchingEmojisResponse
import gr.b_2
import gr.t_2
import hs.a_2
import network.ServiceRepository

class EmojiRepositoryImpl(private val networkManager: ServiceRepository) : EmojiRepository {
    private val sessionManager = AppPreferences

    /**
     * When logged out, this returns MatchingError.ModuleDisabled without a request. The same holds
     * for evaluateMatching2.
     */
    override fun getMatchingEmojis2(): t_2<MatchingEmojisResponse> {
        if (!sessionManager.isLoggedIn) return t_2.l(MatchingError.ModuleDisabled)

        return networkManager.service.getMatchingEmojis()
            .C(a_2.c())
            .u { it.data as MatchingEmojisResponse }
    }

    override fun evaluateMatching2(channelId: String, emojiSeq: Int, text: String?): b_2 {
        if (!sessionManager.isLoggedIn) return b_2.k(MatchingError.ModuleDisabled)

        val params = ArrayMap<String, Any>()
        with(params) {
            put("channelId", channelId)
            put("evalEmojiSeq", emojiSeq)
            // A null text leaves out "evalText" entirely, while an empty string is still sent.
            text?.let { put("evalText", it) }
        }

        // No response data is read here, unlike getMatchingEmojis2.
        return networkManager.service.evaluateMatching(MapBodyConverter.convert(params))
            .u(a_2.c())
    }
}
