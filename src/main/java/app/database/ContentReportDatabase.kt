package app.database

import com.evnetra.hellobot.chatroom.model.ContentReport
import io.reactivex.Flowable

/** The stored content reports a chatbot's report message points at (content_reports). */
interface ContentReportDatabase {

    /** The report with this id; emits again whenever the stored row changes. */
    fun getReport(referenceId: Long): Flowable<ContentReport>
}
