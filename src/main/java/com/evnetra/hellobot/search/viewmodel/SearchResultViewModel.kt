/*
 * Turns taps on search result rows and tab requests into Event values on LiveData streams that the
 * result screens observe. Each select or show method wraps its argument in a new Event and sets it
 * on a private MutableLiveData, and the matching public LiveData hands it out read-only. The
 * setters assign value, so they must be called on the main thread. SearchTab names each result
 * page by a key and a title string.
 */
package com.evnetra.hellobot.search.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.lifecycle.Event
import com.evnetra.hellobot.R
import com.evnetra.hellobot.friends.model.ChatbotUiItem
import com.evnetra.hellobot.search.model.SkillSearchResult

/** The search result pages: the clicks on their rows and which tab to show. */
class SearchResultViewModel : ViewModel() {

    /** A page of the results: all of them, the skills, or the chatbots (friends). */
    sealed class SearchTab(private val key: String, @StringRes val titleResId: Int) {
        object All : SearchTab("all", R.string.search_screen_label_all)
        object Skill : SearchTab("skill", R.string.search_screen_label_skill)
        /**
         * Chatbot is the only Friends subtype, so it carries the "chatbot" key and the friends
         * title, and a when can match Friends to cover it.
         */
        sealed class Friends : SearchTab("chatbot", R.string.search_screen_label_friends)
        object Chatbot : Friends()

        fun key(): String = key
    }

    private val chatbotEvent = MutableLiveData<Event<Pair<Int, ChatbotUiItem>>>()
    private val skillEvent = MutableLiveData<Event<SkillSearchResult>>()
    /**
     * skill and info carry the same type; selectSkill feeds one and showSkillDetail the other, so
     * observers tell a row tap from a detail request by which stream fires.
     */
    private val infoEvent = MutableLiveData<Event<SkillSearchResult>>()
    private val showTypedTabEvent = MutableLiveData<Event<SearchTab>>()
    private val scrollToTop = MutableLiveData<Event<Unit>>()

    val chatbot: LiveData<Event<Pair<Int, ChatbotUiItem>>> = chatbotEvent
    val skill: LiveData<Event<SkillSearchResult>> = skillEvent
    val info: LiveData<Event<SkillSearchResult>> = infoEvent
    val showTypedTab: LiveData<Event<SearchTab>> = showTypedTabEvent

    /**
     * Unlike the streams above, the mutable holder itself is returned, so the same object both
     * posts and observes the scroll request.
     */
    fun scrollToTopEvent(): MutableLiveData<Event<Unit>> = scrollToTop

    fun selectChatbot(position: Int, chatbot: ChatbotUiItem) {
        chatbotEvent.value = Event(position to chatbot)
    }

    fun selectSkill(menu: SkillSearchResult) {
        skillEvent.value = Event(menu)
    }

    fun showSkillDetail(menu: SkillSearchResult) {
        infoEvent.value = Event(menu)
    }

    fun selectTab(searchTab: SearchTab) {
        showTypedTabEvent.value = Event(searchTab)
    }
}
