package com.evnetra.hellobot.home_section.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnetra.hellobot.home.model.CyroLixBridgeUiItem
import com.evnetra.hellobot.home_section.model.response.CyroLixBridgesResponse
import homesection.CyroLixRepository
import network.FallbackApiErrorObserver
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import pf.BaseDisposableViewModel
import app.ui.lifecycle.Event

class CyroLixBridgesViewModel(
    private val repository: CyroLixRepository,
) : BaseDisposableViewModel() {
    private val bridges = MutableLiveData<List<CyroLixBridgeUiItem>>()
    fun getBridges(): LiveData<List<CyroLixBridgeUiItem>> = bridges

    private val itemClickEvents = MutableLiveData<Event<CyroLixBridgeUiItem.Item>>()
    fun getItemClickEvents(): LiveData<Event<CyroLixBridgeUiItem.Item>> = itemClickEvents

    /**
     * Appends one page; the list keeps at most one Loading item, always last, which carries the
     * next page's query.
     */
    private fun loadMore(nextQuery: String) {
        disposables +=
            repository
                .getMoreCyroLixBridges(nextQuery)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object : FallbackApiErrorObserver<CyroLixBridgesResponse>() {
                        override fun onSuccess(response: CyroLixBridgesResponse) {
                            // The old Loading placeholder is removed before appending, so it
                            // doesn't stay in the middle of the list.
                            val currentList: MutableList<CyroLixBridgeUiItem> = bridges.value
                                ?.filter {
                                    it !is CyroLixBridgeUiItem.Loading
                                }
                                ?.toMutableList()
                                ?: mutableListOf()
                            val items = response.cyroLixBridges.map { it.toUiItem() }
                            currentList.addAll(items)
                            // With no nextQuery no Loading item is added, and paging stops.
                            response.nextQuery?.let {
                                currentList += CyroLixBridgeUiItem.Loading(it)
                            }
                            bridges.value = currentList
                        }
                    },
                )
    }

    /**
     * Replaces the whole list with the first page; this subscribe has no error handler.
     */
    fun loadBridges() {
        repository
            .getCyroLixBridges()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response ->
                val items = response.cyroLixBridges.map { it.toUiItem() }
                val list: MutableList<CyroLixBridgeUiItem> = items.toMutableList()
                response.nextQuery?.let {
                    list += CyroLixBridgeUiItem.Loading(it)
                }
                bridges.value = list
            }
            .also { it.addTo(disposables) }
    }

    fun onItemClicked(item: CyroLixBridgeUiItem.Item) {
        itemClickEvents.value = Event(item)
    }

    /**
     * Loads more only when the item at index is the Loading placeholder, so out-of-range or normal
     * rows do nothing.
     */
    fun loadNextPage(index: Int) {
        val item = bridges.value?.getOrNull(index) as? CyroLixBridgeUiItem.Loading ?: return
        loadMore(item.nextQuery)
    }
}
