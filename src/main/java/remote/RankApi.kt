/*
 * Implementers give getRanks and failHandler; rankInfo and errorHandler only forward to them, so
 * overriding getRanks changes both.
 */
package remote

import com.evnetra.hellobot.rank.model.response.RankResponse
import failure.FailHandler
import io.reactivex.Single

/** The rank page of the signed-in user. */
interface RankApi {
    val failHandler: FailHandler

    fun getRanks(): Single<RankResponse>

    fun rankInfo(): Single<RankResponse> = getRanks()

    fun errorHandler(): FailHandler = failHandler
}
