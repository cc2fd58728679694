/*
 * Paging takes two steps: getEarnedHistories fetches the first page, and getNextEarnedHistories
 * follows with a query string taken from an earlier page. errorHandler's type is non-null.
 */
package remote

import com.evnetra.hellobot.heart.model.HeartInfo
import com.evnetra.hellobot.heart.model.response.EarnedHeartHistoriesResponce
import failure.FailHandler
import io.reactivex.Single

/** The heart requests of the heart info screen: the balance, the hearts earned page by page, and where errors are shown. */
interface HeartApi {
    fun getHeartInfo(): Single<HeartInfo>
    fun getEarnedHistories(): Single<EarnedHeartHistoriesResponce>
    fun getNextEarnedHistories(nextQuery: String): Single<EarnedHeartHistoriesResponce>
    fun errorHandler(): FailHandler
}
