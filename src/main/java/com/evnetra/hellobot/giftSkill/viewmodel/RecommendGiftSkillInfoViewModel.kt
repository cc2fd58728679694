/*
 * Loads gift-recommended skills in pages from GiftSkillApi and exposes them as a growing list, a
 * loading flag and one-shot click events. loadSkills restarts from the first page. onScrolled asks
 * for the next page only when a nextQuery is held, no load is running and the last row is in view.
 * Each successful load appends the new page to the list it started from and stores the next query.
 */
package com.evnetra.hellobot.giftSkill.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.LiveDataViewModelBase
import app.giftskill.data.GiftSkillApi
import com.evnetra.hellobot.home_section.model.SkillUiItem
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import com.evnetra.hellobot.giftSkill.model.response.RecommendSkillResponse
import livedata.Event2
import network.FallbackApiErrorObserver

/**
 * Skills recommended as gifts, page by page; a clicked skill is handed to the screen, which opens
 * its detail to buy the gift.
 */
class RecommendGiftSkillInfoViewModel(private val giftSkillApi: GiftSkillApi) : LiveDataViewModelBase() {

    /** An ArrayList, as the binding reads it. */
    private val skillItems = MutableLiveData<List<SkillUiItem>>(ArrayList())
    private val loading = MutableLiveData<Boolean>()
    private val _skillClicked = MutableLiveData<Event2<SkillData>>()
    val skillClicked: LiveData<Event2<SkillData>> get() = _skillClicked

    /**
     * Null before the first answer and after the last page; onScrolled does nothing while it is
     * null.
     */
    private var nextQuery: String? = null

    fun getSkillItems(): LiveData<List<SkillUiItem>> = skillItems

    fun isLoading(): LiveData<Boolean> = loading

    fun loadSkills() {
        // Cleared first so a scroll during the reload cannot request a page of the old list.
        nextQuery = null
        load(null, emptyList())
    }

    /** Loads the next page once the last row is visible. */
    fun onScrolled(lastVisible: Int) {
        val query = nextQuery ?: return
        val current = skillItems.value.orEmpty()
        // With 20 rows shown, lastVisible must reach 19 before the next page is asked for.
        if (loading.value == true || lastVisible < current.size - 1) return
        load(query, current)
    }

    fun onClickSkill(skill: SkillData, position: Int) {
        _skillClicked.value = Event2(skill)
    }

    private fun load(query: String?, before: List<SkillUiItem>) {
        loading.value = true
        getDisposables().add(giftSkillApi.getRecommendSkills(query)
            .subscribeWith(object : FallbackApiErrorObserver<RecommendSkillResponse>() {
                override fun onSuccess(response: RecommendSkillResponse) {
                    nextQuery = response.nextQuery
                    // Appends to before, the list captured when the load began, not to the current
                    // value; a chatbot or fixed menu missing from the response's maps comes
                    // through as null.
                    skillItems.value = before + response.recommendedSkills.map {
                        SkillUiItem.Skill(
                            chatbotData = response.chatbots?.get(it.chatbotSeq),
                            fixedMenu = response.fixedMenus?.get(it.fixedMenuSeq),
                            sectionTitle = null
                        )
                    }
                    loading.value = false
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading.value = false
                }
            }))
    }
}
