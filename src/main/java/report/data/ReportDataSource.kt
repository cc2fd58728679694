/*
 * Implementers fetch one page of reports by index and expose a non-null failHandler for failures.
 */
package report.data

import com.evnetra.hellobot.report.model.response.ReportsResponse
import failure.FailHandler
import io.reactivex.Single

/**
 * The report list of a chatbot (by its seq); failed requests go to failHandler.
 */
interface ReportDataSource {
    val failHandler: FailHandler

    fun getReports(index: Int): Single<ReportsResponse>
}
