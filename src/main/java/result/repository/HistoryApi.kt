/*
 * Implementers supply every call here except errorHandler, whose body answers the implementer's
 * failHandler. Reads answer a Single with their data.
 */
package result.repository

import com.evnetra.hellobot.result_image.model.ResultCollection
import com.evnetra.hellobot.result_image.model.response.ResultCollectionDetailResponse
import com.evnetra.hellobot.result_image.model.response.ResultHistoriesResponse
import failure.FailHandler
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The user's result images: the collections and one collection's detail, the history pages, and
 * deleting histories; failed requests go to failHandler.
 */
interface HistoryApi {
    val failHandler: FailHandler

    fun fetchCollectionDetail(collectionId: Int): Single<ResultCollectionDetailResponse>

    fun fetchHistories(): Single<ResultHistoriesResponse>

    fun fetchCollections(): Single<ArrayList<ResultCollection>>

    /**
     * The query string selects the next page of histories; what it contains is up to the
     * implementer.
     */
    fun loadMoreResults(query: String): Single<ResultHistoriesResponse>

    /**
     * Deleting answers only completion or failure, with no body.
     */
    fun deleteHistories(seqs: ArrayList<*>): Completable

    fun errorHandler(): FailHandler = failHandler
}
