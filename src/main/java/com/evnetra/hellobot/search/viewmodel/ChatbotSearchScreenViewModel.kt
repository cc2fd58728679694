/*
 * Shared state for the search screen and its fragments. load fills the before-search content from
 * three independent requests. searchTyped and logSearch both end in search, which calls
 * getCategoryTags and splits the response into skill and chatbot lists with their next-page
 * cursors. search then builds the all-page rows and emits showResultEvent. clearKeyword undoes a
 * search by resetting the keyword state and sending showResultEvent false. Recent keywords are
 * held only in recentKeywords, which SearchHistory maintains.
 */
package com.evnetra.hellobot.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chatlog.TokenRepository
import app.search.SearchIssueSource
import app.tags.SearchRepositoryImpl
import app.ui.lifecycle.Event
import com.evnetra.hellobot.R
import com.evnetra.hellobot.home.model.CategoryItem
import com.evnetra.hellobot.search.model.SearchPopularChatbot
import com.evnetra.hellobot.search.model.SearchResultItem
import com.evnetra.hellobot.search.model.response.NewSearchResultResponse
import com.evnetra.hellobot.search.model.response.SearchPopularResponse
import com.evnetra.hellobot.search.viewmodel.SearchResultViewModel.SearchTab
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import network.FallbackApiErrorObserver
import app.base.BaseDisposableViewModel
import app.search.SearchSource

/**
 * The chatbot search screen: the keyword typed, what shows before a search (recent keywords,
 * issue tags, the popular ranking, categories) and the results of api/search, shared by the
 * screen's fragments.
 */
class ChatbotSearchScreenViewModel(
    private val repository: SearchRepositoryImpl,
    private val tokenRepository: TokenRepository,
) : BaseDisposableViewModel() {

    /** A LiveData that always holds a value. */
    class ValueLiveData<T : Any>(value: T) : MutableLiveData<T>(value) {
        /**
         * Never null here, because the constructor requires a value and T excludes null, so
         * callers need no null checks.
         */
        override fun getValue(): T = super.getValue()!!
    }

    /** The keywords searched on this screen, newest first. */
    inner class SearchHistory {
        fun insert(keyword: String) {
            val word = keyword.trim()
            if (word.isEmpty()) return
            // The trimmed word moves to the front and duplicates are dropped before the list is
            // capped at MAX_RECENT. Example: [b, a] plus " a " gives [a, b]; with ten entries, a
            // new word pushes the oldest out.
            recentKeywords.value = (listOf(word) + recentKeywords.value.orEmpty().filter { it != word }).take(MAX_RECENT)
        }

        fun clear() {
            recentKeywords.value = emptyList()
        }
    }

    /**
     * An inner class instance, so it writes straight into this view model's recentKeywords.
     */
    val historyDao = SearchHistory()

    private val searchText = MutableLiveData("")
    private val isLoading = MutableLiveData(false)

    val categories = MutableLiveData<List<CategoryItem>>()
    val popularChatbots = MutableLiveData<List<SearchPopularChatbot>>()
    val standardTime = MutableLiveData<String>()
    val recentKeywords = MutableLiveData<List<String>>(emptyList())
    val recommendKeywords = MutableLiveData<List<String>>()
    /** First: the search found nothing; second: a search has been made (recent keywords hide). */
    val emptyState = MutableLiveData(false to false)

    val tabs = ValueLiveData(listOf<SearchTab>(SearchTab.All, SearchTab.Skill, SearchTab.Chatbot))
    val keywordState = MutableLiveData<String?>()
    val popularKeyword = MutableLiveData<SearchPopularChatbot?>()
    /** The rows of the "all" page: each type's header, its first rows and a "more" button. */
    val chatbotResults = MutableLiveData<List<Any>>()

    private val skillSearchResult = MutableLiveData<Pair<List<Any>, String?>>()
    private val chatbotSearchResult = MutableLiveData<Pair<List<Any>, String?>>()
    private val resetScrollEvent = MutableLiveData<Event<Unit>>()
    private val showResultEvent = MutableLiveData<Event<Boolean>>()

    /**
     * Exposed as mutable so the input can write its text here; searchTyped reads the keyword from
     * it.
     */
    fun getSearchText(): MutableLiveData<String> = searchText
    fun getViewIsLoading(): LiveData<Boolean> = isLoading
    fun skillSearchResult(): LiveData<Pair<List<Any>, String?>> = skillSearchResult
    fun chatbotSearchResult(): LiveData<Pair<List<Any>, String?>> = chatbotSearchResult
    fun resetScrollEvent(): LiveData<Event<Unit>> = resetScrollEvent
    /** true: show the results; false: back to what shows before a search. */
    fun showResultEvent(): LiveData<Event<Boolean>> = showResultEvent

    /** A result page asks for its next page once this many rows are on screen. */
    fun loadMoreThreshold(): Int = LOAD_MORE_THRESHOLD

    /** The input's clear button: empties the keyword, back to what shows before a search. */
    fun onBackClick() {
        clearKeyword()
    }

    /** Loads what shows before a search. */
    fun load() {
        // The three requests run in parallel and each fills only its own LiveData; a failed one
        // leaves its value unchanged.
        disposables += repository.getCategories()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<ArrayList<CategoryItem>>() {
                override fun onSuccess(response: ArrayList<CategoryItem>) {
                    categories.value = response
                }
            })
        disposables += repository.getPopularTags()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<SearchPopularResponse>() {
                override fun onSuccess(response: SearchPopularResponse) {
                    standardTime.value = response.standardHour.toString()
                    popularChatbots.value = response.keywords
                }
            })
        disposables += repository.getRecommendedTags()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<ArrayList<String>>() {
                override fun onSuccess(response: ArrayList<String>) {
                    recommendKeywords.value = response
                }
            })
    }

    /** Empties the keyword and the recent keywords, back to what shows before a search. */
    fun clearSearch() {
        // Clearing the history first and then the keyword leaves recentKeywords empty and brings
        // back the before-search page.
        historyDao.clear()
        clearKeyword()
    }

    fun clearKeyword() {
        searchText.value = ""
        keywordState.value = null
        // Resetting the second flag to false lets the recent keywords show again.
        emptyState.value = false to false
        showResultEvent.value = Event(false)
    }

    /** Searches for [keyword]; [tabName] and [source] say where the search was started. */
    fun logSearch(keyword: String, tabName: String, source: SearchSource) {
        // A popular-ranking match is kept only for searches from the Trading source; every other
        // search clears it.
        popularKeyword.value = if (source == SearchSource.Trading) popularChatbots.value?.firstOrNull { it.keyword == keyword } else null
        search(keyword, source.issueSource)
    }

    /** The search typed in the input. */
    fun searchTyped() {
        val keyword = searchText.value.orEmpty().trim()
        if (keyword.isEmpty()) return
        // Only searches started here are recorded in the recent keywords; logSearch on its own
        // records nothing.
        historyDao.insert(keyword)
        logSearch(keyword, tabName = "result", source = SearchSource.Typing)
    }

    private fun search(keyword: String, source: SearchIssueSource) {
        // The input shows the searched keyword even when the search did not start from typing.
        searchText.value = keyword
        keywordState.value = keyword
        isLoading.value = true
        disposables += repository.getCategoryTags(source, keyword)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { isLoading.value = false }
            .subscribeWith(object : FallbackApiErrorObserver<NewSearchResultResponse>() {
                override fun onSuccess(response: NewSearchResultResponse) {
                    // A missing skill or chatbot section counts as an empty list with no next
                    // page.
                    val skills: List<Any> = response.skill?.items.orEmpty()
                    val chatbots: List<Any> = response.chatbot?.items.orEmpty().map { it.toFriendItem() }
                    skillSearchResult.value = skills to response.skill?.nextQuery
                    chatbotSearchResult.value = chatbots to response.chatbot?.nextQuery
                    chatbotResults.value = allRows(chatbots, skills)
                    // Example: no skills and no chatbots gives (true, true), the empty result; any
                    // hit gives (false, true).
                    emptyState.value = (skills.isEmpty() && chatbots.isEmpty()) to true
                    resetScrollEvent.value = Event(Unit)
                    // Nothing found: the before-search page shows the empty result.
                    showResultEvent.value = Event(skills.isNotEmpty() || chatbots.isNotEmpty())
                }
            })
    }

    /**
     * Chatbots come before skills, and each non-empty type gets a header, up to ALL_PAGE_ROWS rows
     * and a more button flagged when more rows exist. Example: 5 chatbots and 2 skills give
     * header, 3 chatbots, more(true), header, 2 skills, more(false); both empty gives no rows.
     */
    private fun allRows(chatbots: List<Any>, skills: List<Any>): List<Any> {
        val rows = ArrayList<Any>()
        if (chatbots.isNotEmpty()) {
            rows.add(SearchResultItem.SearchHeader(R.string.search_screen_label_friends))
            rows.addAll(chatbots.take(ALL_PAGE_ROWS))
            rows.add(SearchResultItem.SearchMoreButton(SearchTab.Chatbot, chatbots.size > ALL_PAGE_ROWS))
        }
        if (skills.isNotEmpty()) {
            rows.add(SearchResultItem.SearchHeader(R.string.search_screen_label_skill))
            rows.addAll(skills.take(ALL_PAGE_ROWS))
            rows.add(SearchResultItem.SearchMoreButton(SearchTab.Skill, skills.size > ALL_PAGE_ROWS))
        }
        return rows
    }

    private companion object {
        /**
         * The number of recent keywords kept, the rows per type on the all page, and the row count
         * that triggers the next page.
         */
        const val MAX_RECENT = 10
        const val ALL_PAGE_ROWS = 3
        const val LOAD_MORE_THRESHOLD = 15
    }
}
