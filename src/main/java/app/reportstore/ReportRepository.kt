package app.reportstore

import com.evnetra.hellobot.chatroom.model.RelationReport
import io.reactivex.Flowable

/** The stored relation reports a chatbot's report message points at (relation_reports). */
interface ReportRepository {

    /** The report with this id; emits again whenever the stored row changes. */
    fun findReport(reportId: Long): Flowable<RelationReport>
}
