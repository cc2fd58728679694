/*
 * Passes keyword, popular-chatbot and search actions from the pre-search screen to observers as
 * single-use Event values. Each value pairs the item with its list position.
 */
package com.evnetra.hellobot.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ui.window.BaseViewModel
import com.evnetra.hellobot.search.model.SearchPopularChatbot
import app.ui.lifecycle.Event
import javax.inject.Inject

class SearchBeforeViewModel @Inject constructor() : BaseViewModel() {

    private val keywordEvent = MutableLiveData<Event<Pair<String, Int>>>()

    private val searchEvent = MutableLiveData<Event<Pair<String, Int>>>()

    private val popularEvent = MutableLiveData<Event<Pair<SearchPopularChatbot, Int>>>()

    fun getKeywordEvent(): LiveData<Event<Pair<String, Int>>> = keywordEvent

    fun getPopularEvent(): LiveData<Event<Pair<SearchPopularChatbot, Int>>> = popularEvent

    fun getSearchEvent(): LiveData<Event<Pair<String, Int>>> = searchEvent

    /**
     * postValue can be called from any thread. When several posts arrive before the main thread
     * runs, observers may see only the last one.
     */
    fun postKeyword(keyword: String, position: Int) {
        keywordEvent.postValue(Event(Pair(keyword, position)))
    }

    fun postPopular(item: SearchPopularChatbot, position: Int) {
        popularEvent.postValue(Event(Pair(item, position)))
    }

    fun postSearch(keyword: String, position: Int) {
        searchEvent.postValue(Event(Pair(keyword, position)))
    }
}
