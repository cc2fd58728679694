/*
 * Holds the report list and the one-shot events the view reacts to: loading state, refresh,
 * opening a web link and asking for confirmation. Every list load goes through load, which joins a
 * prefix list with a response page and ends it with a "more" row when a next query exists.
 * chatRoomSeq and skillSeq, set by onRelationChanged, filter the first page. chatRoomSeq also
 * decides whether opening a report asks to add play data. Single reports are swapped in place by
 * replace, after adding play data or re-reading a report.
 */
package com.evnetra.hellobot.relation_reports.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chatlog.TokenRepository
import app.ui.lifecycle.Event
import com.evnetra.hellobot.relation_reports.model.RelationReport
import com.evnetra.hellobot.relation_reports.model.RelationReportItem
import com.evnetra.hellobot.relation_reports.model.RelationResultMore
import com.evnetra.hellobot.relation_reports.model.response.RelationReportsResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import relationreport.RelationReportRepository2
import ui.window.BaseViewModel

/**
 * The relation reports tab: the user's reports, page by page, optionally those of the relation
 * (chat room and skill) the screen was opened for. Opening a report shows its web page; a report
 * the opened relation's play can join asks first and then adds the play to it.
 */
class RelationReportsViewModel(
    private val repository: RelationReportRepository2,
    private val tokenRepository: TokenRepository,
) : BaseViewModel() {

    companion object {
        /**
         * Requested size of the first page; later pages follow the response's next query rather
         * than this value.
         */
        private const val PAGE_SIZE = 20
    }

    private val _reports = MutableLiveData<List<RelationReportItem>>()
    val reports: LiveData<List<RelationReportItem>> = _reports

    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading

    private val _refreshEvent = MutableLiveData<Event<Unit>>()
    val refreshEvent: LiveData<Event<Unit>> = _refreshEvent

    private val _webLinkEvent = MutableLiveData<Event<Pair<String, Int>>>()
    /**
     * Carries the report link with the item's list position, which is -1 when the item is not in
     * the current list.
     */
    val webLinkEvent: LiveData<Event<Pair<String, Int>>> = _webLinkEvent

    private val _confirmEvent = MutableLiveData<Event<Triple<String, Int, Int>>>()
    /**
     * Carries the owner play data name, the list position and the report seq, in the order
     * confirmRelation takes its position and reportId.
     */
    val confirmEvent: LiveData<Event<Triple<String, Int, Int>>> = _confirmEvent

    private var chatRoomSeq: Int? = null
    private var skillSeq: Int? = null
    private var isLoading = false

    /** The relation the screen shows; reloads the list for it. */
    fun onRelationChanged(chatRoomSeq: Int?, skillSeq: Int?) {
        this.chatRoomSeq = chatRoomSeq
        this.skillSeq = skillSeq
        reload()
    }

    fun reload() {
        load(repository.getRelationReports(PAGE_SIZE, chatRoomSeq, skillSeq), emptyList())
        // The refresh event fires as soon as the request is started, not when its result arrives.
        _refreshEvent.value = Event(Unit)
    }

    /** Loads the next page when the "more" row at the end comes into view. */
    fun onListScrolled(lastVisible: Int) {
        val list = _reports.value ?: return
        val more = list.lastOrNull() as? RelationResultMore ?: return
        // Example: with 21 rows where row 20 is the "more" row, only a lastVisible of 20 or more
        // triggers the next page.
        if (isLoading || lastVisible < list.size - 1) return
        load(repository.getMoreRelationReports(more.nextQuery), list.dropLast(1))
    }

    fun openReport(item: RelationReport) {
        // -1 when the item is not in the list; replace later ignores that position, so the list
        // stays unchanged.
        val position = _reports.value?.indexOf(item) ?: -1
        if (chatRoomSeq != null && item.isPlayDataAddable && !item.isPlayDataAdded) {
            _confirmEvent.value = Event(Triple(item.ownerPlayDataName, position, item.seq))
        } else {
            _webLinkEvent.value = Event(item.reportLink to position)
        }
    }

    /** Adds the opened relation's play to the report, then opens it. */
    fun confirmRelation(position: Int, reportId: Int) {
        // Without a chat room seq there is no play data to add, so the call does nothing.
        val playDataSeq = chatRoomSeq ?: return
        disposables.add(repository.addPlayData(reportId, playDataSeq)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ report ->
                replace(position, report)
                _webLinkEvent.value = Event(report.reportLink to position)
            }, { _loading.value = Event(false) }))
    }

    /** Reads one report again after its page changed it. */
    fun updateReport(position: Int) {
        val report = _reports.value?.getOrNull(position) as? RelationReport ?: return
        // Errors are ignored, leaving the existing row as it was.
        disposables.add(repository.getRelationReport(report.seq)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ replace(position, it) }, { }))
    }

    private fun replace(position: Int, report: RelationReport) {
        val list = _reports.value?.toMutableList() ?: return
        // Out-of-range positions, including -1, are ignored, so a stale index cannot throw here.
        if (position in list.indices) {
            list[position] = report
            _reports.value = list
        }
    }

    private fun load(request: Single<RelationReportsResponse>, before: List<RelationReportItem>) {
        isLoading = true
        _loading.value = Event(true)
        disposables.add(request
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val list = before + response.relationReports
                _reports.value = response.nextQuery?.let { list + RelationResultMore(it) } ?: list
                isLoading = false
                _loading.value = Event(false)
            }, {
                isLoading = false
                _loading.value = Event(false)
            }))
    }
}
