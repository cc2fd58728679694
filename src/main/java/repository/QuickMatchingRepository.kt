/*
 * Implementers supply failHandler, startQuickMatching and getQuickMatching; the methods with
 * bodies are aliases or guards built on those, so only those two calls reach the server.
 */
package repository

import android.util.ArrayMap
import com.evnetra.hellobot.matching.model.response.MatchingStartResponse
import com.evnetra.hellobot.matching.model.response.QuickMatchingResponse
import failure.FailHandler
import io.reactivex.Single

/** Quick matching: what can be picked (chatbots, types, selections, options) and the request. */
interface QuickMatchingRepository {
    val failHandler: FailHandler

    fun startQuickMatching(data: ArrayMap<String, Any>): Single<MatchingStartResponse>

    fun getQuickMatching(): Single<QuickMatchingResponse>

    /**
     * Gives back getQuickMatching's Single unchanged.
     */
    fun quickMatching(): Single<QuickMatchingResponse> = getQuickMatching()

    /** Sends the picked parameters; null (an incomplete pick) fails without a request. */
    @Suppress("UNCHECKED_CAST")
    fun requestMatching(params: ArrayMap<String, Any?>?): Single<MatchingStartResponse> =
        if (params == null) Single.error(IllegalStateException("incomplete matching selection"))
        else startQuickMatching(params as ArrayMap<String, Any>)

    /**
     * Answers failHandler exactly as the implementer provides it.
     */
    fun errorHandler(): FailHandler = failHandler
}
