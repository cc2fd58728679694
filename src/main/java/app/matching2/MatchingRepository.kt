/*
 * Matching server calls, each returning a single RxJava result, plus the emoji calls inherited
 * from EmojiRepository. getEmojis and sendEmoji are default methods that only forward to
 * getMatchingEmojis2 and evaluateMatching2, so an implementer writes just the suffixed versions,
 * and both names give the same result.
 */
package app.matching2

import com.evnetra.hellobot.connect.model.StartMatchingResponse
import com.evnetra.hellobot.matching.model.MatchingAgree
import com.evnetra.hellobot.matching.model.response.MatchingAcceptResponse
import com.evnetra.hellobot.matching.model.response.MatchingAgainDetailResponse
import com.evnetra.hellobot.matching.model.response.MatchingEmojisResponse
import com.evnetra.hellobot.matching.model.response.MatchingInvitationResponse
import com.evnetra.hellobot.matching.model.response.MatchingStartResponse
import com.evnetra.hellobot.matching.model.response.MeetAgainChannelsResponse
import io.reactivex.Completable
import io.reactivex.Single

/** The main server's matching calls (v2 service); the review dialog's emoji calls come with it. */
interface MatchingRepository : EmojiRepository {
    fun updateMatchingAgree2(agree: Boolean): Single<MatchingAgree>

    fun acceptMatching(matchingId: String): Single<MatchingAcceptResponse>

    /**
     * coin is the heart price that ConnectRepository.startMatching passes through.
     */
    fun startMatchingAgain2(channelId: String, coin: Int): Single<StartMatchingResponse>

    fun getMatchingAgainDetail(channelId: String): Single<MatchingAgainDetailResponse>

    fun getMatchingAgree(): Single<MatchingAgree>

    fun getMatchingInvitations(): Single<MatchingInvitationResponse>

    fun getMatchingStartInfo(): Single<MatchingStartResponse>

    fun getMeetAgainChannels(): Single<MeetAgainChannelsResponse>

    fun getEmojis(): Single<MatchingEmojisResponse> = getMatchingEmojis2()

    fun sendEmoji(channelId: String, emojiSeq: Int, text: String?): Completable =
        evaluateMatching2(channelId, emojiSeq, text)
}
