/*
 * Binds a content report message to an observable title, image URL and deleted flag for data
 * binding, and forwards clicks on it to the ChatListener. onBind shows the report already on the
 * message, or clears the fields when there is no positive id. It then queries
 * ContentReportDatabase by the reference id, wraps the result in ContentReportInfo, stores it on
 * the message and binds again. No observeOn is applied, so that callback runs on the io
 * scheduler's thread.
 */
package app.card

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import cache.store.CacheStore
import chat.ChatListener
import chat.MessageChecker
import app.database.ContentReportDatabase
import resource.ResourceProvider
import app.common.util.errorHandler
import com.evnetra.hellobot.chatroom.model.ContentReportInfo
import com.evnetra.hellobot.chatroom.model.message.ContentReportMessage
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

class ContentReportHandler(
    resourceProvider: ResourceProvider,
    cacheStore: CacheStore,
    messageChecker: MessageChecker,
    private val listener: ChatListener,
    private val database: ContentReportDatabase
) : ActionViewModel(resourceProvider, cacheStore, messageChecker, listener) {
    val title = ObservableField<String>()
    val imageUrl = ObservableField<String>()
    /**
     * Stays false until a report says otherwise.
     */
    val deleted = ObservableBoolean(false)

    /**
     * A null message or report clears the title and URL and resets deleted to false.
     */
    private fun bindReport(message: ContentReportMessage?) {
        title.set(message?.title)
        imageUrl.set(message?.report?.imageUrl)
        deleted.set(message?.report?.isDeleted ?: false)
    }

    override fun onBind() {
        super.onBind()
        val message = this.message.get() as? ContentReportMessage
        // A missing message or id becomes 0.
        val referenceId = message?.referenceId ?: 0L
        if (message?.report != null || referenceId <= 0L) {
            bindReport(message)
        }

        database.getReport(referenceId)
            .subscribeOn(Schedulers.io())
            .subscribe({ report ->
                val message = this.message.get() as? ContentReportMessage
                message?.let {
                    it.report = ContentReportInfo(report)
                    this.message.set(it)
                    bindReport(it)
                }
            }, errorHandler)
            .addTo(disposables)
    }

    fun onReportClick() {
        // A click does nothing until a report is attached to the message.
        val message = this.message.get() as? ContentReportMessage ?: return
        val report = message.report ?: return
        listener.onReport(report)
    }

    override fun refresh() {
        super.refresh()
        val message = this.message.get() as? ContentReportMessage
        bindReport(message)
    }
}
