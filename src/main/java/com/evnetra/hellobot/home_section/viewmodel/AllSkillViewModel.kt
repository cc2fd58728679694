/*
 * Holds the banner list and relays user messages and skill clicks to observers as LiveData. The
 * view model makes no requests itself; callers push values in through its setters and handlers.
 */
package com.evnetra.hellobot.home_section.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import app.base.BaseDisposableViewModel
import app.ui.lifecycle.Event
import livedata.HistoryList
import javax.inject.Inject

class AllSkillViewModel @Inject constructor() : BaseDisposableViewModel() {

    private val banners = HistoryList<Any?>()

    /**
     * The list passed in goes to HistoryList.setItems, and observers of getBanners see the result.
     */
    fun setBanners(banners: ArrayList<*>) {
        this.banners.setItems(banners)
    }

    fun getBanners(): LiveData<List<Any?>> {
        return banners
    }

    private val messages = MutableLiveData<String?>()
    private val skillClickEvents = MutableLiveData<Event<Pair<SkillData, Int>>>()

    fun getSkillClickEvents(): LiveData<Event<Pair<SkillData, Int>>> = skillClickEvents

    fun getMessages(): LiveData<String?> = messages

    fun showMessage(message: String?) {
        messages.value = message
    }

    /**
     * The click is paired with its list position and wrapped in an Event before being published.
     */
    fun onSkillClicked(skill: SkillData, position: Int) {
        skillClickEvents.value = Event(skill to position)
    }
}
