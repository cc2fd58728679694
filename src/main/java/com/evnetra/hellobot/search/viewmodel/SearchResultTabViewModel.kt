/*
 * Holds one results tab and fetches its further pages. setSearchResult installs a page and its
 * cursor. loadMore shows a Loading row and requests the cursor's URL; on success it appends the
 * page and stores the new cursor through setSearchResult. tabName decides which section of the
 * shared response is read.
 */
package com.evnetra.hellobot.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.tags.SearchRepositoryImpl
import com.evnetra.hellobot.search.model.SearchResultItem
import com.evnetra.hellobot.search.model.response.NewSearchResultResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import network.FallbackApiErrorObserver
import app.base.BaseDisposableViewModel

/** One page of the search results (skills or chatbots), with its next pages. */
class SearchResultTabViewModel(
    private val repository: SearchRepositoryImpl,
) : BaseDisposableViewModel() {

    private val results = MutableLiveData<ArrayList<Any>>(ArrayList())
    private var tabName: String? = null
    private var nextQuery: String? = null
    private var loadMoreEnabled = false

    fun getResults(): LiveData<ArrayList<Any>> = results

    fun setTabName(name: String?) {
        tabName = name
    }

    /** A new search's first page; [query] is the URL of the next page, if any. */
    fun setSearchResult(list: List<Any>, query: String?) {
        results.value = ArrayList(list)
        nextQuery = query
        // A null cursor turns loading off, so the last page asks for nothing more.
        loadMoreEnabled = query != null
    }

    fun isLoadMoreEnabled() = loadMoreEnabled

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    fun nextKey(): String? = nextQuery

    fun loadMore(query: String) {
        // The Loading row is appended at once and removed again when the request ends, whether it
        // succeeds or fails.
        results.value = ArrayList(results.value.orEmpty() + SearchResultItem.Loading)
        disposables += repository.searchTags(query)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<NewSearchResultResponse>() {
                override fun onSuccess(response: NewSearchResultResponse) {
                    val shown = results.value.orEmpty().filter { it != SearchResultItem.Loading }
                    // Only the Skill tab's key reads the skill section; any other name, or null,
                    // reads the chatbots.
                    val (more, next) = if (tabName == SearchResultViewModel.SearchTab.Skill.key()) {
                        response.skill?.items.orEmpty() to response.skill?.nextQuery
                    } else {
                        response.chatbot?.items.orEmpty().map { it.toFriendItem() } to response.chatbot?.nextQuery
                    }
                    setSearchResult(shown + more, next)
                }

                override fun onError(e: Throwable) {
                    results.value = ArrayList(results.value.orEmpty().filter { it != SearchResultItem.Loading })
                    // Re-enabling after a failure lets the same cursor be requested again, since
                    // nextQuery is unchanged.
                    loadMoreEnabled = true
                    super.onError(e)
                }
            })
    }
}
