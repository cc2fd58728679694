/*
 * Holds one category page of the FRIENDS tab and builds its row list. The chosen sort is kept in
 * sortType, and refresh sets the current sort again so that its observers run again. loadChatbots
 * replaces the chatbot list, loadMore appends the next page from nextKey, and loadRecommended and
 * updateFollowing change the extra rows. Each of these ends in publish, which rebuilds items from
 * the shared state. Clicks become one-shot Events.
 */
package com.evnetra.hellobot.friends.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ads.AdLoader
import app.ui.lifecycle.Event
import chatbot.friends.repository.ChatbotRepository
import com.evnetra.hellobot.friend_profile.model.CategorySortType
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.friends.model.ChatbotUiItem
import com.evnetra.hellobot.friends.model.FriendTabUiItem
import com.evnetra.hellobot.friends.model.response.ChatbotsResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import network.FallbackApiErrorObserver
import ui.window.BaseViewModel

/**
 * One page of the FRIENDS tab: the chatbots of a category in the sort picked, page by page, with
 * the popular chatbots above them on the "all" page and the follow-push row on the "following"
 * page while those pushes are off.
 */
class FriendsTabViewModel(
    private val adLoader: AdLoader,
    private val chatbotRepository: ChatbotRepository,
) : BaseViewModel() {

    private val _isRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> get() = _isRefreshing

    private val _sortType = MutableLiveData<CategorySortType>()
    val sortType: LiveData<CategorySortType> get() = _sortType

    private val _chatbotClickEvent = MutableLiveData<Event<Triple<Int, ChatbotUiItem, Boolean>>>()
    /** Position, chatbot and whether it was one of the recommended chatbots. */
    val chatbotClickEvent: LiveData<Event<Triple<Int, ChatbotUiItem, Boolean>>> get() = _chatbotClickEvent

    private val _categoryViewEvent = MutableLiveData<Event<Unit>>()
    val categoryViewEvent: LiveData<Event<Unit>> get() = _categoryViewEvent

    private val _pushSettingClickEvent = MutableLiveData<Event<Unit>>()
    val pushSettingClickEvent: LiveData<Event<Unit>> get() = _pushSettingClickEvent

    /**
     * Mixed rows: FriendTabUiItem values and ChatbotUiItem chatbots, always rebuilt whole by
     * publish.
     */
    private val _items = MutableLiveData<List<Any>>(emptyList())
    val items: LiveData<List<Any>> get() = _items

    private val _insertedPositions = MutableLiveData<Event<List<Int>>>()
    val insertedPositions: LiveData<Event<List<Int>>> get() = _insertedPositions

    /** The URL of the next page, null on the last one. */
    var nextKey: String? = null
        private set

    /**
     * Count from the last first-page load; the header uses it in place of the loaded count.
     */
    var totalCount: Int? = null
        private set

    /**
     * Set from nextKey after each load and also settable from outside through setCanLoadMore.
     */
    private var canLoadMore = false
    private var sorts = ArrayList<CategorySortType>()
    private var recommended: FriendTabUiItem.RecommendedChatbots? = null
    private var showPushSetting = false
    /**
     * Chatbots of all pages loaded so far.
     */
    private val chatbots = ArrayList<ChatbotUiItem>()

    fun canLoadMore(): Boolean = canLoadMore

    fun setCanLoadMore(value: Boolean) {
        canLoadMore = value
    }

    /** The sorts of the category; the first one is picked, which loads the list. */
    fun setSortTypes(sorts: ArrayList<CategorySortType>) {
        this.sorts = sorts
        // Only the first call picks a sort, so a later call keeps the one already chosen; an empty
        // list leaves it unset.
        if (_sortType.value == null) {
            sorts.firstOrNull()?.let { _sortType.value = it }
        }
    }

    fun changeSortType(sortType: CategorySortType) {
        // Setting the same sort again would notify observers, so it is skipped.
        if (sortType != _sortType.value) {
            _sortType.value = sortType
        }
    }

    /**
     * On the following page, the follow-push row is shown while follow pushes are off, and the
     * followed chatbots are loaded again: they may have changed while another screen was open.
     */
    fun updateFollowing(isFollowingTab: Boolean, pushEnabled: Boolean) {
        val show = isFollowingTab && !pushEnabled
        // The rows are rebuilt only when the row's visibility actually changes.
        if (show != showPushSetting) {
            showPushSetting = show
            publish()
        }
        // Runs on every call for the following page, whether or not the row changed.
        if (isFollowingTab) loadChatbots("following")
    }

    fun refresh() {
        // Does nothing before a sort is set.
        _sortType.value?.let { _sortType.value = it }
    }

    fun loadRecommended() {
        disposables += chatbotRepository.getPopularChatbots()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<ChatbotsResponse>() {
                override fun onSuccess(response: ChatbotsResponse) {
                    // An empty list yields null, so no recommended row is shown.
                    recommended = response.chatbots.takeIf { it.isNotEmpty() }
                        ?.let { FriendTabUiItem.RecommendedChatbots(it) }
                    publish()
                }
            })
    }

    fun loadChatbots(categoryKey: String) {
        // Uses the chosen sort, else the first known sort; with neither, it returns before any
        // request.
        val sort = _sortType.value?.key ?: sorts.firstOrNull()?.key ?: return
        _isRefreshing.value = true
        disposables += chatbotRepository.searchChatbots(categoryKey, sort)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { _isRefreshing.value = false }
            .subscribeWith(object : FallbackApiErrorObserver<ChatbotsResponse>() {
                override fun onSuccess(response: ChatbotsResponse) {
                    // A first page replaces the list, unlike loadMore, which appends.
                    chatbots.clear()
                    chatbots.addAll(response.chatbots.map(ChatbotData::toFriendItem))
                    totalCount = response.totalCount
                    nextKey = response.nextQuery
                    canLoadMore = nextKey != null
                    publish()
                    _categoryViewEvent.value = Event(Unit)
                }
            })
    }

    fun loadMore(nextQuery: String) {
        disposables += chatbotRepository.loadMoreChatbots(nextQuery)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<ChatbotsResponse>() {
                override fun onSuccess(response: ChatbotsResponse) {
                    // Appends; totalCount keeps the value from the first page.
                    chatbots.addAll(response.chatbots.map(ChatbotData::toFriendItem))
                    nextKey = response.nextQuery
                    canLoadMore = nextKey != null
                    publish()
                }
            })
    }

    fun chatbotClick(position: Int, chatbot: ChatbotUiItem) {
        _chatbotClickEvent.value = Event(Triple(position, chatbot, false))
    }

    fun chatbotDataClick(position: Int, chatbot: ChatbotData) {
        _chatbotClickEvent.value = Event(Triple(position, chatbot.toFriendItem(), true))
    }

    fun changePushSetting() {
        _pushSettingClickEvent.value = Event(Unit)
    }

    /**
     * The rows in order: follow-push row, popular chatbots, the header with the count and sorts,
     * the chatbots with an ad after the third, and a loading row while a next page exists.
     */
    private fun publish() {
        val rows = ArrayList<Any>()
        if (showPushSetting) rows.add(FriendTabUiItem.PushSetting)
        recommended?.let { rows.add(it) }
        // Falls back to the loaded size when the server gave no total.
        rows.add(FriendTabUiItem.Header(totalCount ?: chatbots.size, sorts))
        rows.addAll(chatbots)
        // Only the first ad is used, and only when there are at least four chatbots. rows.size
        // minus chatbots.size is the first chatbot's index, so adding 3 puts the ad after the
        // third: with a push row, a recommended row and a header followed by 10 chatbots, 13 minus
        // 10 plus 3 gives 6. The Loading row is not added yet, so it does not shift that index.
        adLoader.nativeAds().firstOrNull()?.let { ad ->
            if (chatbots.size > 3) rows.add(rows.size - chatbots.size + 3, FriendTabUiItem.AdmobAd(ad))
        }
        // A loading row is added at the end while a next page exists.
        if (nextKey != null) rows.add(FriendTabUiItem.Loading)
        _items.value = rows
    }
}
