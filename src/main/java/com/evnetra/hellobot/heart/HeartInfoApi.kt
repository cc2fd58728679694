/*
 * Implements HeartApi against the chat service. Each call sends the session token, reads the
 * response body on the io scheduler, takes its data object and turns it into a model, then
 * delivers the result on the main thread. First and later pages of earned hearts are read by one
 * shared reader.
 */
package com.evnetra.hellobot.heart

import com.evnetra.hellobot.heart.model.EarnedHeartHistory
import com.evnetra.hellobot.heart.model.HeartInfo
import com.evnetra.hellobot.heart.model.response.EarnedHeartHistoriesResponce
import failure.FailHandler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ChatRepository
import org.json.JSONObject
import remote.HeartApi
import session.AppSession

/**
 * The heart requests of the heart info and of its hearts earned screen: the balance (v2/coin) and the
 * hearts earned (v2/coin/histories, the next pages asked at the answer's nextQuery); errors go to handler.
 */
class HeartInfoApi(private val handler: FailHandler) : HeartApi {

    /**
     * A missing token is sent as an empty string.
     */
    override fun getHeartInfo(): Single<HeartInfo> = request(ChatRepository.chatService.getHeartInfo(AppSession.token() ?: "")) {
        HeartInfo().decode(it) as HeartInfo
    }

    override fun getEarnedHistories(): Single<EarnedHeartHistoriesResponce> =
        request(ChatRepository.chatService.getChargingHistories(AppSession.token() ?: ""), ::histories)

    override fun getNextEarnedHistories(nextQuery: String): Single<EarnedHeartHistoriesResponce> =
        request(ChatRepository.chatService.loadMoreResult(AppSession.token() ?: "", nextQuery), ::histories)

    override fun errorHandler(): FailHandler = handler

    private fun histories(data: JSONObject): EarnedHeartHistoriesResponce {
        // A data object without histories throws, which fails the returned Single.
        val histories = data.getJSONArray("histories")
        // Entries whose decode does not give an EarnedHeartHistory are left out; nextQuery is null
        // both when the key is absent and when it holds JSON null.
        return EarnedHeartHistoriesResponce(
            (0 until histories.length()).mapNotNull { EarnedHeartHistory().decode(histories.getJSONObject(it)) as? EarnedHeartHistory },
            data.optString("nextQuery").takeUnless { data.isNull("nextQuery") })
    }

    /** The answer's data object read into a model, on the main thread. */
    private fun <T : Any> request(call: Single<okhttp3.ResponseBody>, read: (JSONObject) -> T): Single<T> =
        call.subscribeOn(Schedulers.io())
            .map { read(JSONObject(it.string()).getJSONObject("data")) }
            .observeOn(AndroidSchedulers.mainThread())
}
