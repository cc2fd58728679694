/*
 * Keeps a paged list of relation report bridges for the UI. loadBridges fetches the first page,
 * and if the response carries a nextQuery, it appends a Loading placeholder holding that query as
 * the last row. When the view reaches that row it calls loadNextPage, which runs loadMore.
 * loadMore drops the placeholder, appends the new page and adds a fresh placeholder if yet another
 * page exists. isLoading stops a second page request from starting while one is still running.
 */
package com.evnetra.hellobot.home_section.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnetra.hellobot.home.model.RelationReportBridgeUiItem
import com.evnetra.hellobot.home_section.model.response.RelationReportBridgesResponse
import homesection.RelationReportRepository
import network.FallbackApiErrorObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.base.BaseDisposableViewModel
import app.ui.lifecycle.Event

class RelationReportBridgesViewModel(
    private val repository: RelationReportRepository,
) : BaseDisposableViewModel() {
    private val bridges = MutableLiveData<List<RelationReportBridgeUiItem>>()
    fun getBridges(): LiveData<List<RelationReportBridgeUiItem>> = bridges

    private val itemClickEvents = MutableLiveData<Event<RelationReportBridgeUiItem.Item>>()
    fun getItemClickEvents(): LiveData<Event<RelationReportBridgeUiItem.Item>> = itemClickEvents

    /**
     * Set on the main thread before a page request, and cleared in doFinally once the request
     * succeeds, fails or is disposed.
     */
    private var isLoading = false

    private fun loadMore(nextQuery: String) {
        isLoading = true
        disposables +=
            repository
                .getMoreRelationReportBridges(nextQuery)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isLoading = false }
                .subscribeWith(
                    object : FallbackApiErrorObserver<RelationReportBridgesResponse>() {
                        override fun onSuccess(response: RelationReportBridgesResponse) {
                            // Removes the old placeholder so the new page follows the last real
                            // row; for example, [A, B, Loading(q)] becomes [A, B] before C and D
                            // are appended.
                            val currentList: MutableList<RelationReportBridgeUiItem> = bridges.value
                                ?.filter {
                                    it !is RelationReportBridgeUiItem.Loading
                                }
                                ?.toMutableList()
                                ?: mutableListOf()
                            val items = response.relationReportBridges.map { it.toUiItem() }
                            currentList.addAll(items)
                            // A missing nextQuery marks the last page: no placeholder is added, so
                            // loadNextPage finds nothing more to load.
                            response.nextQuery?.let {
                                currentList += RelationReportBridgeUiItem.Loading(it)
                            }
                            // Setting value must happen on the main thread, which the
                            // observeOn(mainThread) above ensures.
                            bridges.value = currentList
                        }
                    },
                )
    }

    /**
     * Replaces the whole list with the first page; a failed request leaves the list as it is.
     */
    fun loadBridges() {
        repository
            .getRelationReportBridges()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val items = response.relationReportBridges.map { it.toUiItem() }
                val list: MutableList<RelationReportBridgeUiItem> = items.toMutableList()
                response.nextQuery?.let {
                    list += RelationReportBridgeUiItem.Loading(it)
                }
                bridges.value = list
            }, { it.printStackTrace() })
            .also { it.addTo(disposables) }
    }

    fun onItemClicked(item: RelationReportBridgeUiItem.Item) {
        itemClickEvents.value = Event(item)
    }

    /**
     * Loads more only when the item at index is the Loading placeholder and no page is being
     * loaded, so out-of-range or normal rows do nothing.
     */
    fun loadNextPage(index: Int) {
        if (isLoading) return
        // With [A, Loading(q)], index 1 loads page q, while index 0 or 5 simply returns.
        val item = bridges.value?.getOrNull(index) as? RelationReportBridgeUiItem.Loading ?: return
        loadMore(item.nextQuery)
    }
}
