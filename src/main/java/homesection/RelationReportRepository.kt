/*
 * Declares the two reads of the relation report bridges as RxJava Singles, with later pages
 * fetched by a query string.
 */
package homesection

import com.evnetra.hellobot.home_section.model.response.RelationReportBridgesResponse
import io.reactivex.Single

/**
 * The relation report bridges of the home: the first page and the pages after it.
 */
interface RelationReportRepository {
    fun getRelationReportBridges(): Single<RelationReportBridgesResponse>

    fun getMoreRelationReportBridges(query: String): Single<RelationReportBridgesResponse>
}
