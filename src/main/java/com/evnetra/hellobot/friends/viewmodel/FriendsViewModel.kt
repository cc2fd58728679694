/*
 * Fetches the FRIENDS tab's categories into a LiveData list and turns taps into one-shot Events.
 * selectCategory reads the current list and logs the click for the category at that position.
 * After the server accepts the log, it asks the screen to clear that tab's new mark. clear drops
 * pending requests.
 */
package com.evnetra.hellobot.friends.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ads.AdLoader
import app.ui.lifecycle.Event
import chatbot.friends.repository.ChatbotRepository
import com.evnetra.hellobot.friend_profile.model.ChatbotCategory
import com.evnetra.hellobot.friends.model.response.ChatbotCategoryResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import network.ErrorSubscriber
import network.FallbackApiErrorObserver
import ui.window.BaseViewModel

/**
 * The FRIENDS tab: its chatbot categories (one pager page each), the category picked, and the
 * search button of its header.
 */
class FriendsViewModel(
    private val adLoader: AdLoader,
    private val chatbotRepository: ChatbotRepository,
) : BaseViewModel() {

    /**
     * Starts as an empty list, so currentCategories is empty until the fetch succeeds.
     */
    private val categories = MutableLiveData<ArrayList<ChatbotCategory>>(ArrayList())
    private val tabIndex = MutableLiveData<Event<Int>>()
    private val searchRequests = MutableLiveData<Event<Unit>>()

    fun categories(): LiveData<ArrayList<ChatbotCategory>> = categories

    /** The position of a tab whose "new" mark is to be cleared. */
    fun tabIndex(): LiveData<Event<Int>> = tabIndex

    fun searchRequests(): LiveData<Event<Unit>> = searchRequests

    fun currentCategories(): List<ChatbotCategory> = categories.value.orEmpty()

    fun fetchCategories() {
        disposables += chatbotRepository.getChatbotCategory()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<ChatbotCategoryResponse>() {
                override fun onSuccess(response: ChatbotCategoryResponse) {
                    // Replaces the whole list; a failed fetch leaves the old one.
                    categories.value = response.categories
                }
            })
    }

    /**
     * Logs the click of a category; a category marked new loses its mark once the server has the
     * click.
     */
    fun selectCategory(position: Int) {
        // A position outside the current list returns without logging anything.
        val category = currentCategories().getOrNull(position) ?: return
        disposables += chatbotRepository.categoryClickLog(category.key)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ErrorSubscriber() {
                override fun onComplete() {
                    // Only categories marked new emit, and only after the log request completes.
                    if (category.hasNew) {
                        tabIndex.value = Event(position)
                    }
                }
            })
    }

    /** The header's search button. */
    fun onActionClick() {
        searchRequests.value = Event(Unit)
    }

    fun clear() {
        // clear disposes pending requests but keeps the container usable for later ones.
        disposables.clear()
    }
}
