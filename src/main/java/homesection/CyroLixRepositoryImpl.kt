package homesection

import com.evnetra.hellobot.home_section.model.response.CyroLixBridgesResponse
import com.evnetra.hellobot.util.parser.moshi.MoshiBaseResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.MissingSessionException
import network.ServiceRepository
import session.AppSession

class CyroLixRepositoryImpl(
    private val networkManager: ServiceRepository,
) : CyroLixRepository {
    override fun getCyroLixBridges(): Single<CyroLixBridgesResponse> {
        // Without a session server the error Single is returned at once, and no request is built
        // or sent.
        val server = AppSession.instance.getServer() ?: return Single.error(MissingSessionException())
        return networkManager
            .service
            .getCyroLixBridges(server, 20)
            .subscribeOn(Schedulers.io())
            .map {
                CyroLixBridgesExtractor.extract(it)
            }
    }

    /**
     * The query string is passed to the service as given, with no session check here.
     */
    override fun getMoreCyroLixBridges(query: String): Single<CyroLixBridgesResponse> {
        return networkManager
            .service
            .getMoreCyroLixBridges(query)
            .subscribeOn(Schedulers.io())
            .map {
                MoreCyroLixBridgesExtractor.extract(it)
            }
    }

    private object CyroLixBridgesExtractor {
        fun extract(response: MoshiBaseResponse<CyroLixBridgesResponse>): CyroLixBridgesResponse {
            // The cast throws on any other type, which reaches subscribers as an error rather than
            // a crash.
            return response.data as CyroLixBridgesResponse
        }
    }

    private object MoreCyroLixBridgesExtractor {
        fun extract(response: MoshiBaseResponse<CyroLixBridgesResponse>): CyroLixBridgesResponse {
            return response.data as CyroLixBridgesResponse
        }
    }
}
