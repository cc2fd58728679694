/*
 * Fetches the rank list for the cached session and turns the raw HTTP body into a RankResponse.
 * getRanks runs the request on the io scheduler, reads the body as a string, decodes its data
 * object through JsonModel and delivers the result on the Android main thread. The parser catches
 * and logs its exceptions, so a parse failure reaches callers only through the null check on the
 * result.
 */
package app.rank.data

import cache.store.CacheStore
import com.evnetra.hellobot.rank.model.response.RankResponse
import com.evnetra.hellobot.util.parser.JsonModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import network.ChatRepository
import network.MissingSessionException
import org.json.JSONException
import org.json.JSONObject
import failure.FailHandler

class RankRepositoryImpl(
    private val cache: CacheStore,
    override val failHandler: FailHandler
) : RankRepository {
    private object BodyStringMapper {
        /**
         * string() reads the whole body into memory and consumes it, so it can be read only once.
         */
        fun map(it: ResponseBody): String = it.string()
    }

    private fun mapToBody(it: Any): String = BodyStringMapper.map(it as ResponseBody)

    private object RankResponseParser {
        fun parse(json: String): RankResponse {
            var body: RankResponse? = null
            try {
                val response = JSONObject(json)
                if (!response.isNull("data")) {
                    // A fresh instance is created by reflection and used as a decoder, and the
                    // safe cast keeps the decoded result only if it is a RankResponse.
                    val model = RankResponse::class.java.newInstance() as JsonModel
                    body = model.decode(response.getJSONObject("data")) as? RankResponse
                }
            } catch (e: ClassCastException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            }

            // Body is still null here if data is null, if decode returns something other than a
            // RankResponse, or if one of the exceptions above was caught. In those cases !! throws
            // NullPointerException, which map turns into an error of the Single.
            return body!!
        }
    }

    private fun mapToRankResponse(it: Any): RankResponse = RankResponseParser.parse(it as String)

    override fun getRanks(): Single<RankResponse> {
        // Without a cached session id, the service is never called and Single.error wraps a
        // MissingSessionException.
        val sessionId = cache.sessionId ?: return Single.error(MissingSessionException())
        return ChatRepository.chatService.getRanks(sessionId)
            .subscribeOn(Schedulers.io())
            .map(::mapToBody)
            .map(::mapToRankResponse)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
