/*
 * Implementers give the matching requests and a non-null failHandler. startMatching only forwards
 * to getMatching, so both return the same MatchingStartResponse Single. cancelMatching completes
 * with no value, and getChannelEvaluable asks by channel id.
 */
package repository

import com.evnetra.hellobot.matching.model.response.ChannelEvaluableResponse
import com.evnetra.hellobot.matching.model.response.MatchingStartResponse
import failure.FailHandler
import io.reactivex.Completable
import io.reactivex.Single

/** The main server's matching calls of the waiting and review screens (MatchingRepositoryImpl). */
interface ChatApi {
    val failHandler: FailHandler

    fun cancelMatching(matchingId: String): Completable

    fun getMatching(): Single<MatchingStartResponse>

    fun getChannelEvaluable(channelId: String): Single<ChannelEvaluableResponse>

    /** The request the user is waiting on (its left time starts the searching countdown). */
    fun startMatching(): Single<MatchingStartResponse> = getMatching()
}
