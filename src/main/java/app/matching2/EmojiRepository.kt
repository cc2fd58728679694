/*
 * Two server calls: one fetches the emoji list, and the other sends a rating for a channel with an
 * emoji seq and optional text.
 */
package app.matching2

import com.evnetra.hellobot.matching.model.response.MatchingEmojisResponse
import io.reactivex.Completable
import io.reactivex.Single

/** The emojis a user rates a matching partner with, and the rating itself. */
interface EmojiRepository {
    fun getMatchingEmojis2(): Single<MatchingEmojisResponse>

    fun evaluateMatching2(channelId: String, emojiSeq: Int, text: String?): Completable
}
