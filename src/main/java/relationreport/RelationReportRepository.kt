/*
 * Serves relation reports from the chat service behind NetworkManager. Each authenticated call
 * reads AppSession.token and returns an error Single, before any request, when the token is
 * missing. Otherwise it runs the request on the io scheduler and unwraps the response's data.
 * Later report pages use the query alone. Both collection methods answer at once with a locally
 * built empty response.
 */
package relationreport

import android.util.ArrayMap
import com.evnetra.hellobot.relation_reports.model.RelationReport
import com.evnetra.hellobot.relation_reports.model.response.RelationCollectionsResponse
import com.evnetra.hellobot.relation_reports.model.response.RelationReportsResponse
import session.AppSession
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.MissingSessionException
import network.NetworkManager
import app.common.util.MapBodyConverter

class RelationReportRepository(private val networkManager: NetworkManager) : RelationReportApi {

    /**
     * The server takes a list of play data sequences, so the single sequence is wrapped in a
     * one-element list under "playDataSeqs".
     */
    override fun addPlayData(reportSeq: Int, playDataSeq: Int): Single<RelationReport> {
        // Without a session token the request is skipped and the Single fails with
        // MissingSessionException.
        val token = AppSession.token() ?: return Single.error(MissingSessionException())
        val params: MutableMap<String, Any> = ArrayMap()
        params["playDataSeqs"] = listOf(playDataSeq)
        // For playDataSeq 42, the body carries playDataSeqs = [42].
        val body = MapBodyConverter.convert(params)
        return networkManager.chatService
            .addPlayDataToRelationReport(token, reportSeq, body)
            .subscribeOn(Schedulers.io())
            .map { it.data }
    }

    /**
     * Null limit, offset or chatbotSeq are passed to the service unchanged.
     */
    override fun fetchRelationReports(limit: Int?, offset: Int?, chatbotSeq: Int?): Single<RelationReportsResponse> {
        val token = AppSession.token() ?: return Single.error(MissingSessionException())
        // The service takes chatbotSeq before limit and offset, so the arguments are reordered
        // here from this method's parameter order.
        return networkManager.chatService
            .getRelationReports(token, chatbotSeq, limit, offset)
            .subscribeOn(Schedulers.io())
            .map { it.data }
    }

    // Collections are not loaded from the server; an empty list is returned.
    override fun fetchRelationCollections(): Single<RelationCollectionsResponse> {
        // The list is set to a new empty ArrayList so callers get an empty, non-null list.
        val response = RelationCollectionsResponse()
        response.list = ArrayList()
        // Single.just holds this one response, so every subscriber of the returned Single gets the
        // same list object, while each call makes a new one.
        return Single.just(response)
    }

    override fun fetchRelationReport(reportSeq: Int): Single<RelationReport> {
        // The same token check as the other authenticated calls; reportSeq selects the single
        // report.
        val token = AppSession.token() ?: return Single.error(MissingSessionException())
        return networkManager.chatService
            .getRelationReport(token, reportSeq)
            .subscribeOn(Schedulers.io())
            .map { it.data }
    }

    // Collections are not loaded from the server; an empty list is returned.
    override fun fetchMoreRelationCollections(query: String): Single<RelationCollectionsResponse> {
        val response = RelationCollectionsResponse()
        // query is ignored; the result is the same kind of empty response as from
        // fetchRelationCollections.
        response.list = ArrayList()
        return Single.just(response)
    }

    /**
     * No session token is read here; the query alone is passed to getMoreRelationReports.
     */
    override fun fetchMoreRelationReports(query: String): Single<RelationReportsResponse> {
        return networkManager.chatService
            .getMoreRelationReports(query)
            .subscribeOn(Schedulers.io())
            .map { it.data }
    }
}
