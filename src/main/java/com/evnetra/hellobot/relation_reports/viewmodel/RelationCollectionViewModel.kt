/*
 * Keeps the paged collection list and its loading state as LiveData for the view. refresh and
 * onScrolled both go through load, which appends a response to a given prefix list. It re-adds a
 * "more" row when the response has a next query. The isLoading flag is set before a request and
 * cleared on success or error, and it stops scroll events from starting a second page request.
 */
package com.evnetra.hellobot.relation_reports.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.lifecycle.Event
import com.evnetra.hellobot.relation_reports.model.RelationResultMore
import com.evnetra.hellobot.relation_reports.model.response.RelationCollectionsResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import relationreport.RelationReportRepository2
import ui.window.BaseViewModel

/**
 * The relation collections tab: the user's collections, page by page (a "more" row ends a page
 * that has a next one). With no collection at all the tab says they are coming soon.
 */
class RelationCollectionViewModel(
    private val repository: RelationReportRepository2,
) : BaseViewModel() {

    private val _comingSoon = MutableLiveData(false)
    val comingSoon: LiveData<Boolean> = _comingSoon

    private val _collectionList = MutableLiveData<List<Any>>(emptyList())
    val collectionList: LiveData<List<Any>> = _collectionList

    private val _progress = MutableLiveData<Event<Boolean>>()
    val progress: LiveData<Event<Boolean>> = _progress

    private var isLoading = false

    /** Loads the first page again. */
    fun refresh() {
        load(repository.fetchRelationCollections(), emptyList())
    }

    /** Loads the next page once the list is scrolled while it ends with a "more" row. */
    fun onScrolled(firstVisible: Int) {
        val list = _collectionList.value ?: return
        val more = list.lastOrNull() as? RelationResultMore ?: return
        // Apart from the isLoading guard, any non-negative firstVisible is enough to fetch the
        // next page.
        if (isLoading || firstVisible < 0) return
        // The trailing "more" row is dropped from the prefix so the next page replaces it; e.g.
        // [a, b, more] plus a response [c] with no next query gives [a, b, c].
        load(repository.fetchMoreRelationCollections(more.nextQuery), list.dropLast(1))
    }

    private fun load(request: Single<RelationCollectionsResponse>, before: List<Any>) {
        isLoading = true
        _progress.value = Event(true)
        disposables.add(request
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val list = before + response.list
                _comingSoon.value = list.isEmpty() && response.nextQuery == null
                _collectionList.value = response.nextQuery?.let { list + RelationResultMore(it) } ?: list
                isLoading = false
                _progress.value = Event(false)
            }, {
                isLoading = false
                _progress.value = Event(false)
            }))
    }
}
