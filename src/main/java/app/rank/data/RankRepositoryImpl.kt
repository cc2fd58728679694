package app.rank.data

import cache.CacheStore
import com.evnetra.hellobot.rank.model.response.RankResponse
import com.evnetra.hellobot.util.parser.JsonModel
import gr.t_2
import jx.e0_2
import network.ChatRepository
import network.MissingSessionException
import org.json.JSONException
import org.json.JSONObject
import handler.FailHandler

class RankRepositoryImpl(
    private val cache: CacheStore,
    override val failHandler: FailHandler
) : RankRepository {
    private object BodyStringMapper {
        fun map(it: e0_2): String = it.string()
    }

    private fun mapToBody(it: Any): String = BodyStringMapper.map(it as e0_2)

    private object RankResponseParser {
        fun parse(json: String): RankResponse {
            var body: RankResponse? = null
            try {
                val response = JSONObject(json)
                if (!response.isNull("data")) {
                    // decode is an instance method of JsonModel, so a blank instance is created
                    // reflectively to call it.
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

            // Body is still null if "data" is null or absent, or if one of the caught exceptions
            // occurred, so this throws NullPointerException.
            return body!!
        }
    }

    private fun mapToRankResponse(it: Any): RankResponse = RankResponseParser.parse(it as String)

    override fun getRanks(): t_2<RankResponse> {
        // Without a cached session id, the service is never called and t_2.l wraps a
        // MissingSessionException.
        val sessionId = cache.sessionId ?: return t_2.l(MissingSessionException())
        return ChatRepository.getChatService().getRanks(sessionId)
            .C(hs.a_2.c())
            .u(::mapToBody)
            .u(::mapToRankResponse)
            .v(jr.a_2.c())
    }
}
