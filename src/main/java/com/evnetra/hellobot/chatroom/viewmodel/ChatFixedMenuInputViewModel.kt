/*
 * Adds fixed-menu signals to the chatroom view model: one-shot open and close events, a show or
 * hide event, and whether the loaded chatbot accepts gifts. Each fire, show or hide call stores a
 * new Event2, so repeating the same call still reaches observers once per call.
 */
package com.evnetra.hellobot.chatroom.viewmodel

import analytics.PurchaseEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import chatbot.friends.repository.ChatbotRepository
import livedata.Event2
import app.skill.PremiumSkillSource

class ChatFixedMenuInputViewModel(
    chatbotRepository: ChatbotRepository,
    premiumRepository: PremiumSkillSource
) : ChatroomViewModel(chatbotRepository, premiumRepository) {

    /**
     * Follows the loaded chatbot profile; no value until a profile is loaded.
     */
    private val giftReceivable: LiveData<Boolean?> = profileData.map { it.chatbot.isGiftReceivable }
    private val openEvent = MutableLiveData<Event2<Unit>>()
    private val closeEvent = MutableLiveData<Event2<Unit>>()
    /**
     * Each visibility change is wrapped in Event2 so an observer handles a show or hide once.
     */
    private val menuVisible = MutableLiveData<Event2<Boolean>>()

    /**
     * The screen name is the Chatroom name joined with the FixedMenu name.
     */
    override fun getScreenName(): String =
        PurchaseEvent.Chatroom.join(PurchaseEvent.FixedMenu)

    val closeEventLD: LiveData<Event2<Unit>> get() = closeEvent
    val openEventLD: LiveData<Event2<Unit>> get() = openEvent
    val menuVisibleLD: LiveData<Event2<Boolean>> get() = menuVisible
    val giftReceivableLD: LiveData<Boolean?> get() = giftReceivable

    fun fireClose() {
        // Assigning value goes through LiveData.setValue, so these calls must run on the main
        // thread.
        closeEvent.value = Event2(Unit)
    }

    fun fireOpen() {
        openEvent.value = Event2(Unit)
    }

    fun showMenu() {
        menuVisible.value = Event2(true)
    }

    fun hideMenu() {
        menuVisible.value = Event2(false)
    }
}
