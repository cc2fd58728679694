/*
 * Holds the list of scrapped skills for the scrap screen and pages through it. refresh fetches the
 * first page for the chosen sort and drops earlier pages. loadNextPage fetches the page at the URL
 * returned as nextQuery and appends it. Both feed show, which rebuilds the full row list, header
 * first, from every info loaded so far, so infos holds the data and scraps is its rendered form.
 * unscrapSkill and selectSkill find skills by their fixedMenu seq.
 */
package com.evnetra.hellobot.scrapSkill.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.lifecycle.Event
import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.scrapSkill.model.ScrapSortType
import com.evnetra.hellobot.scrapSkill.model.SkillInfoWithChatbotUiItem
import com.evnetra.hellobot.scrapSkill.model.convertSkillInfoWithChatbotItem
import com.evnetra.hellobot.scrapSkill.model.response.ScrapSkillInfo
import com.evnetra.hellobot.scrapSkill.model.response.ScrapSkillResponse
import com.evnetra.hellobot.skill.model.PremiumSkill
import com.evnetra.hellobot.skill.model.FixedMenu
import com.evnetra.hellobot.skill.model.FixedMenuItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import network.FallbackApiErrorObserver
import app.base.BaseDisposableViewModel
import report.ReportRepository

/** The scrapped skills: a sort header, then the skills, a page at a time. */
class ScrapSkillViewModel(
    private val repository: ReportRepository,
) : BaseDisposableViewModel() {

    /**
     * All infos loaded since the last refresh, in page order; only refresh clears it, and
     * unscrapSkill removes single entries.
     */
    private val infos = ArrayList<ScrapSkillInfo>()
    /**
     * URL of the next page from the latest response; null means the last page has been loaded.
     */
    private var nextQuery: String? = null
    private var loadingMore = false

    val sortType = MutableLiveData(ScrapSortType.CreatedAt)
    val scraps = MutableLiveData<ArrayList<SkillInfoWithChatbotUiItem>>(ArrayList())
    val items: LiveData<ArrayList<SkillInfoWithChatbotUiItem>> = scraps
    val count = MutableLiveData(0)
    val refreshEvent = MutableLiveData<Event<Unit>>()
    /** The info button of a row: (position, chatbot, skill). */
    val menuClickEvent = MutableLiveData<Event<Triple<Int, ChatbotData, FixedMenuItem>>>()
    /** A row itself, which opens the skill's chat: (position, chatbot, skill). */
    val chatbotClickEvent = MutableLiveData<Event<Triple<Int, ChatbotData, FixedMenuItem>>>()

    /**
     * Example: after a page whose nextQuery is null, this stays false until a refresh brings a new
     * cursor.
     */
    fun canLoadMore(): Boolean = !loadingMore && nextQuery != null

    fun nextPageKey(): String? = nextQuery

    /**
     * Passing false marks a page request as in flight, which blocks canLoadMore; passing true
     * lifts the block. The doFinally in loadNextPage also clears the flag when its request ends.
     */
    fun setLoadingMore(enabled: Boolean) {
        loadingMore = !enabled
    }

    fun setSortType(type: ScrapSortType) {
        // Picking the current sort again does nothing, so no duplicate request is sent.
        if (sortType.value == type) return
        sortType.value = type
        refresh()
    }

    /** The header's sort button opens its own popup; nothing changes until a sort is picked. */
    fun showSortPopup() = Unit

    fun refresh() {
        val sort = sortType.value ?: ScrapSortType.CreatedAt
        disposables += repository.getScraps(sort.value)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .subscribeWith(object : FallbackApiErrorObserver<ScrapSkillResponse>() {
                override fun onSuccess(response: ScrapSkillResponse) {
                    // Clearing here, only on success, keeps the old list on screen if the refresh
                    // fails.
                    infos.clear()
                    show(response)
                    refreshEvent.value = Event(Unit)
                }
            })
    }

    fun loadNextPage(url: String) {
        disposables += repository.loadMoreScraps(url)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { loadingMore = false }
            .subscribeWith(object : FallbackApiErrorObserver<ScrapSkillResponse>() {
                override fun onSuccess(response: ScrapSkillResponse) {
                    show(response)
                }
            })
    }

    private fun show(response: ScrapSkillResponse) {
        infos.addAll(response.scraps)
        nextQuery = response.nextQuery
        count.value = response.totalCount
        val rows = ArrayList<SkillInfoWithChatbotUiItem>()
        rows.add(SkillInfoWithChatbotUiItem.Header(response.totalCount, arrayListOf(*ScrapSortType.values())))
        for (info in infos) {
            // Only FixedMenu and PremiumSkill entries turn into rows; any other FixedMenuItem
            // stays in infos but is not shown.
            when (val skill = info.fixedMenu) {
                is FixedMenu -> rows.add(skill.convertSkillInfoWithChatbotItem(info.chatbot))
                is PremiumSkill -> rows.add(skill.convertSkillInfoWithChatbotItem(info.chatbot))
            }
        }
        scraps.value = rows
    }

    /** Removes the skill from the scraps on the server, then from the list. */
    fun unscrapSkill(position: Int, chatbot: ChatbotData, seq: Int) {
        disposables += repository.unscrap(seq)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                infos.removeAll { it.fixedMenu.seq == seq }
                val rows = ArrayList(scraps.value.orEmpty().filterNot { it is SkillInfoWithChatbotUiItem.SkillItem && it.seq == seq })
                // A null count is treated as 1, so the result is 0; otherwise a count of 5 becomes
                // 4.
                val total = (count.value ?: 1) - 1
                count.value = total
                // The header carries the total, so it is replaced with one that shows the new
                // count.
                if (rows.firstOrNull() is SkillInfoWithChatbotUiItem.Header) {
                    rows[0] = SkillInfoWithChatbotUiItem.Header(total, arrayListOf(*ScrapSortType.values()))
                }
                scraps.value = rows
            }, { it.printStackTrace() })
    }

    fun selectSkill(position: Int, chatbot: ChatbotData, seq: Int) {
        // The skill comes from infos, not from the row; an unknown seq sends no event.
        val skill = infos.firstOrNull { it.fixedMenu.seq == seq }?.fixedMenu ?: return
        chatbotClickEvent.value = Event(Triple(position, chatbot, skill))
    }

    /** True while a refresh is on its way: the pull-to-refresh spinner shows and the empty view waits. */
    val isLoading = MutableLiveData(false)
}
