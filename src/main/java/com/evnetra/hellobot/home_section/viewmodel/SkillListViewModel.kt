/*
 * Loads the skill list for a tab and home section from MembershipRepository and publishes it
 * through a HistoryList. A loading flag is raised before the request and lowered when it ends.
 * Skill clicks are relayed as Events with the clicked position.
 */
package com.evnetra.hellobot.home_section.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import membership.MembershipRepository
import com.evnetra.hellobot.home.model.HomeSection
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import network.FallbackApiErrorObserver
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import app.base.BaseDisposableViewModel
import app.ui.lifecycle.Event
import livedata.HistoryList

class SkillListViewModel(
    private val repository: MembershipRepository,
) : BaseDisposableViewModel() {
    private val skillEvents = HistoryList<Any>()

    private val skillClickEvents = MutableLiveData<Event<Pair<SkillData, Int>>>()

    fun getSkillClickEvents(): LiveData<Event<Pair<SkillData, Int>>> = skillClickEvents

    fun getSkillEvents(): LiveData<List<Any>> = skillEvents

    /**
     * Starts false, so observers see no loading until loadSkills runs.
     */
    private val loadingState = MutableLiveData(false)
    val loadingStateView: LiveData<Boolean> = loadingState

    private fun hideLoading() {
        loadingState.value = false
    }

    fun onSkillClicked(
        skillData: SkillData,
        position: Int,
    ) {
        skillClickEvents.value = Event(skillData to position)
    }

    fun loadSkills(
        tabId: String,
        section: HomeSection,
    ) {
        // Set before subscribing so the indicator shows while the request is in flight.
        loadingState.value = true
        disposables +=
            repository.getSkills(
                tabId,
                section.value,
            )
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(::hideLoading)
                .subscribeWith(
                    object : FallbackApiErrorObserver<ArrayList<*>>() {
                        override fun onSuccess(response: ArrayList<*>) {
                            // Null entries are dropped before the list is replaced; for example a
                            // response of [a, null, b] publishes [a, b].
                            skillEvents.setItems(response.filterNotNull())
                        }
                    },
                )
    }
}
