/*
 * Keeps the list for one tag screen: requestSkills sets the "#"-prefixed title and replaces the
 * list with the first page, and fetchData appends later pages from the URL that the last response
 * gave as nextQuery. Scrolling code is expected to check hasNext, call updateIsLoadFetching(false)
 * and then call fetchData(getNextPage()); the fetching flag blocks repeat requests until that page
 * ends either way. While a page loads, a Loading item sits at the end of the list, which is why
 * the list holds Any rather than only skills.
 */
package com.evnetra.hellobot.home_section.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.lifecycle.Event
import com.evnetra.hellobot.home_section.model.Loading
import com.evnetra.hellobot.home_section.model.TagSkillsUiItem
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import membership.SubscriptionRepository
import network.FallbackApiErrorObserver
import app.base.BaseDisposableViewModel

/** All the skills that hold one tag, a page at a time. */
class TagSkillsViewModel(
    private val repository: SubscriptionRepository,
) : BaseDisposableViewModel() {

    private val title = MutableLiveData<String>()
    private val skills = MutableLiveData<ArrayList<Any>>(ArrayList())
    private val skillClickEvent = MutableLiveData<Event<Triple<SkillData, String, Int>>>()
    /**
     * The next page's URL; it is null once the last response had none, which turns hasNext false.
     */
    private var nextQuery: String? = null
    private var fetching = false

    /** A tapped skill: (skill, the tag, its position). */
    val skillLiveData: LiveData<Event<Triple<SkillData, String, Int>>> = skillClickEvent

    fun getTitle(): LiveData<String> = title
    fun getSkills(): LiveData<ArrayList<Any>> = skills

    fun getListSize(): Int = skills.value?.size ?: 0

    fun hasNext(): Boolean = !fetching && nextQuery != null

    fun getNextPage(): String? = nextQuery

    /** false marks a page as being fetched, so scrolling asks for it once. */
    fun updateIsLoadFetching(enabled: Boolean) {
        fetching = !enabled
    }

    fun onSkillClicked(skill: SkillData, position: Int) {
        // The tag sent is the title with its "#" prefix, so a screen opened for "love" reports
        // "#love".
        skillClickEvent.value = Event(Triple(skill, title.value.orEmpty(), position))
    }

    /** [intentTagName] is the tag as the screen was opened with it, shown as the title. */
    fun requestSkills(tabId: String, tagName: String, intentTagName: String?) {
        val shown = intentTagName ?: tagName
        title.value = "#$shown"
        // Replaces rather than appends, so a second call starts the list over; this path leaves
        // the fetching flag alone.
        disposables += repository.getSkillsByTag(tabId, tagName, shown)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<TagSkillsUiItem>() {
                override fun onSuccess(response: TagSkillsUiItem) {
                    nextQuery = response.nextQuery
                    skills.value = ArrayList(response.skills)
                }
            })
    }

    fun fetchData(url: String) {
        // Each update builds a new list, so a list already handed to observers is never changed in
        // place.
        skills.value = ArrayList(skills.value.orEmpty() + Loading())
        // doFinally runs on success and on error alike, so hasNext opens again for the next
        // scroll.
        disposables += repository.loadMoreTagSkills(url, title.value)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { fetching = false }
            .subscribeWith(object : FallbackApiErrorObserver<TagSkillsUiItem>() {
                override fun onSuccess(response: TagSkillsUiItem) {
                    nextQuery = response.nextQuery
                    skills.value = ArrayList(skills.value.orEmpty().filter { it !is Loading } + response.skills)
                }

                override fun onError(e: Throwable) {
                    // The placeholder is removed before the shared error handling runs, and
                    // nextQuery keeps its old value, so the same page can be asked for again.
                    skills.value = ArrayList(skills.value.orEmpty().filter { it !is Loading })
                    super.onError(e)
                }
            })
    }
}
