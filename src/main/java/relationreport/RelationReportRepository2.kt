/*
 * Each authenticated call reads AppSession.token. When the token is null, the call returns an
 * error Single with MissingSessionException before any request. Otherwise it subscribes on the io
 * scheduler and maps the service response to its data. getMoreRelationReports reads no token and
 * passes the next URL to the service as is.
 */
package relationreport

import android.util.ArrayMap
import com.evnetra.hellobot.relation_reports.model.RelationReport
import com.evnetra.hellobot.relation_reports.model.response.RelationReportsResponse
import com.evnetra.hellobot.relation_reports.model.response.RelationCollectionsResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.MissingSessionException
import network.ServiceRepository
import app.common.util.MapBodyConverter
import session.AppSession

/**
 * The user's relation reports on the v2 service: the list (optionally of one chat room or
 * skill) and its next pages, one report, and adding a play to a report. Relation collections are
 * not loaded from the server; they answer an empty list.
 */
class RelationReportRepository2(private val networkManager: ServiceRepository) {

    /**
     * chatRoomSeq and skillSeq default to null, so a call with only limit asks for reports of any
     * room or skill. The service receives the arguments in the order limit, chatRoomSeq, skillSeq.
     */
    fun getRelationReports(limit: Int?, chatRoomSeq: Int? = null, skillSeq: Int? = null): Single<RelationReportsResponse> {
        val token = AppSession.token() ?: return Single.error(MissingSessionException())
        return networkManager.service
            .getRelationReports(token, limit, chatRoomSeq, skillSeq)
            .subscribeOn(Schedulers.io())
            .map { it.data }
    }

    fun getMoreRelationReports(nextUrl: String): Single<RelationReportsResponse> =
        networkManager.service
            .getMoreRelationReports(nextUrl)
            .subscribeOn(Schedulers.io())
            .map { it.data }

    fun getRelationReport(reportSeq: Int): Single<RelationReport> {
        val token = AppSession.token() ?: return Single.error(MissingSessionException())
        return networkManager.service
            .getRelationReport(token, reportSeq)
            .subscribeOn(Schedulers.io())
            .map { it.data }
    }

    fun addPlayData(reportSeq: Int, playDataSeq: Int): Single<RelationReport> {
        val token = AppSession.token() ?: return Single.error(MissingSessionException())
        val params: MutableMap<String, Any> = ArrayMap()
        // Example: playDataSeq 7 is sent as playDataSeqs = [7].
        params["playDataSeqs"] = listOf(playDataSeq)
        return networkManager.service
            .addPlayDataToRelationReport(token, reportSeq, MapBodyConverter.convert(params))
            .subscribeOn(Schedulers.io())
            .map { it.data }
    }

    /**
     * Each call builds a new empty response, and every subscriber of the returned Single shares
     * that one list object.
     */
    fun fetchRelationCollections(): Single<RelationCollectionsResponse> =
        Single.just(RelationCollectionsResponse(ArrayList()))

    /**
     * query is ignored here.
     */
    fun fetchMoreRelationCollections(query: String): Single<RelationCollectionsResponse> =
        Single.just(RelationCollectionsResponse(ArrayList()))
}
