/*
 * Shows a relation report message. onBind fills the title and image from the message, looks up the
 * report by referenceId in ReportRepository, attaches it to the message and refreshes again.
 * openPlay hands the loaded report's play data to the chat listener.
 */
package app.card

import androidx.databinding.ObservableField
import com.evnetra.hellobot.chatroom.model.RelationReportInfo
import com.evnetra.hellobot.chatroom.model.message.RelationReportMessage
import cache.store.CacheStore
import io.reactivex.rxkotlin.plusAssign
import schedulers.AppSchedulers
import app.reportstore.ReportRepository
import app.common.util.RxUtil
import chat.ChatListener
import chat.MessageChecker
import resource.ResourceProvider

class RelationReportViewModel(
    provider: ResourceProvider,
    cache: CacheStore,
    messageChecker: MessageChecker,
    private val listener: ChatListener,
    private val db: ReportRepository
) : ActionViewModel(provider, cache, messageChecker, listener) {

    /**
     * The card's bound title and image; both become null whenever refresh is given no report
     * message.
     */
    val reportTitle = ObservableField<String>()
    val reportImageUrl = ObservableField<String>()

    override fun onBind() {
        super.onBind()
        val message = this.message.get() as? RelationReportMessage
        val reportId = message?.referenceId ?: 0L
        // A missing or non-positive id refreshes from the message's own fields, but the lookup
        // below still runs.
        if (reportId <= 0) {
            refresh(message)
        }

        // The lookup is observed on AppSchedulers.mainThread(). The current message is read again
        // at that point, so the report goes onto whatever message is bound by then, and nothing
        // happens if that is not a RelationReportMessage.
        disposables += db.findReport(reportId)
            .observeOn(AppSchedulers.mainThread())
            .subscribe(
                { entity ->
                    (this.message.get() as? RelationReportMessage)?.let {
                        it.report = RelationReportInfo(entity)
                        this.message.set(it)
                        this.refresh(it)
                    }
                },
                RxUtil.getErrorHandler()
            )
    }

    fun openPlay() {
        // Does nothing until a report has been loaded onto the message.
        val message = this.message.get() as? RelationReportMessage ?: return
        val report = message.report ?: return

        listener.onSkillSelected(
            report.playDataSeq, report.fixedMenuSeq, report.fixedMenuName)
    }

    override fun refresh() {
        // Runs the parent's refresh first, then fills this card's title and image.
        super.refresh()
        refresh(this.message.get() as? RelationReportMessage)
    }

    /**
     * Null clears both fields.
     */
    private fun refresh(item: RelationReportMessage?) {
        reportTitle.set(item?.title)
        reportImageUrl.set(item?.imageUrl)
    }
}
