/*
 * Fetches the relation report bridges through ServiceRepository's service and unwraps the data
 * field of each MoshiBaseResponse. Both calls subscribe on the IO scheduler, so the request runs
 * off the caller's thread. The result also arrives on that IO thread unless the caller adds
 * observeOn. The first page depends on the AppSession server, while later pages rely only on the
 * query.
 */
package homesection

import com.evnetra.hellobot.home_section.model.response.RelationReportBridgesResponse
import com.evnetra.hellobot.util.parser.moshi.MoshiBaseResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.MissingSessionException
import network.ServiceRepository
import session.AppSession

class RelationReportRepositoryImpl(
    private val networkManager: ServiceRepository,
) : RelationReportRepository {
    override fun getRelationReportBridges(): Single<RelationReportBridgesResponse> {
        // Without a session server the error Single is returned at once, and no request is built
        // or sent.
        val server = AppSession.instance.getServer() ?: return Single.error(MissingSessionException())
        // The request carries the session server and a fixed 20.
        return networkManager
            .service
            .getRelationReportBridges(server, 20)
            .subscribeOn(Schedulers.io())
            .map {
                RelationReportBridgesExtractor.extract(it)
            }
    }

    /**
     * The query string is passed to the service as given, with no session check here.
     */
    override fun getMoreRelationReportBridges(query: String): Single<RelationReportBridgesResponse> {
        // Errors from the service pass through unchanged to the subscriber.
        return networkManager
            .service
            .getMoreRelationReportBridges(query)
            .subscribeOn(Schedulers.io())
            .map {
                MoreRelationReportBridgesExtractor.extract(it)
            }
    }

    private object RelationReportBridgesExtractor {
        fun extract(response: MoshiBaseResponse<RelationReportBridgesResponse>): RelationReportBridgesResponse {
            // The cast throws on any other type, which reaches subscribers as an error rather than
            // a crash.
            return response.data as RelationReportBridgesResponse
        }
    }

    /**
     * Makes the same cast as the first-page extractor, kept as its own object for the paging call.
     */
    private object MoreRelationReportBridgesExtractor {
        fun extract(response: MoshiBaseResponse<RelationReportBridgesResponse>): RelationReportBridgesResponse {
            return response.data as RelationReportBridgesResponse
        }
    }
}
