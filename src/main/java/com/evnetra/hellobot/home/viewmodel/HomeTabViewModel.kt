/*
 * Holds the state of one home tab and turns the server's sections into list items for the screen.
 * setTabData must come first, because loadHome, loadMore and reloadSection return at once while no
 * tab is set. They page through the given section list SECTION_PAGE at a time, tracked by
 * requested and loadMoreEnabled. Every load calls repository.getHomeSections, is observed on the
 * main thread, and passes its response through toUiItems before listData is set to a new list. The
 * first tab's native ad goes into that same list, and the click handlers only wrap their arguments
 * in an Event on a LiveData the screen observes.
 */
package com.evnetra.hellobot.home.viewmodel

import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ads.AdLoader
import app.skill.repository.SkillReviewRepository
import app.ui.lifecycle.Event
import com.evnetra.hellobot.home.model.CategoryItem
import com.evnetra.hellobot.home.model.ConversationMomentUiItem
import com.evnetra.hellobot.home.model.RelationReportBridgeUiItem
import com.evnetra.hellobot.home.model.EventBannerUiItem
import com.evnetra.hellobot.home.model.FeatureBannerUIItem
import com.evnetra.hellobot.home.model.GoodsItem
import com.evnetra.hellobot.home.model.HomeSection
import com.evnetra.hellobot.home.model.HomeTab
import com.evnetra.hellobot.home.model.NewHomeUIItem
import com.evnetra.hellobot.home.model.PackageAtHome
import com.evnetra.hellobot.home.model.SkillReviewUIItem
import com.evnetra.hellobot.home.model.TagSkillUIItem
import com.evnetra.hellobot.home.model.convertUiItem
import com.evnetra.hellobot.home.model.response.NewHomeSectionResponse
import com.evnetra.hellobot.home_section.model.ChatbotWithSkill
import com.evnetra.hellobot.home_section.model.ReviewReportType
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import homesection.HomeSectionRepositoryImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.launch
import network.FallbackApiErrorObserver
import app.base.BaseDisposableViewModel

/**
 * One tab of the HOME tab: its sections of api/home, loaded a page of sections at a time, and the
 * clicks on them, handed to HomeTabFragment as events.
 */
class HomeTabViewModel(
    private val adLoader: AdLoader,
    private val repository: HomeSectionRepositoryImpl,
    private val skillReviewRepository: SkillReviewRepository,
) : BaseDisposableViewModel() {

    /**
     * The tab's current area as the screen reports it through updateTabArea; it starts as None.
     */
    enum class TabArea { First, Second, None }

    /**
     * While this is null, every section load returns without a request, so setTabData has to be
     * called first.
     */
    private var tab: HomeTab? = null
    /**
     * The ordered sections of the tab; pages are cut from this list in order, so its order is the
     * order in which sections appear as the list grows.
     */
    private var sections = ArrayList<HomeSection>()
    /** Where the next page of [sections] starts: the first page's size, plus each next page once it has loaded. */
    private var requested = 0
    /**
     * Reports whether more pages remain. Each successful load sets it to requested <
     * sections.size, and a failed loadMore sets it to true.
     */
    private var loadMoreEnabled = false

    /**
     * Starts as an empty list. Each update sets a newly built ArrayList rather than changing the
     * current one in place.
     */
    private val listData = MutableLiveData<ArrayList<NewHomeUIItem>>(ArrayList())
    /**
     * Set to true only when loadHome is asked to show loading, and set to false when any loadHome
     * request ends.
     */
    private val refreshing = MutableLiveData(false)
    private val tabArea = MutableLiveData(TabArea.None)

    /**
     * Fired on each successful loadHome, after the new first page has arrived.
     */
    private val homeBannerEvent = MutableLiveData<Event<Unit>>()
    private val featureBannerClickEvent = MutableLiveData<Event<Triple<Int, FeatureBannerUIItem, String>>>()
    private val categoryClickEvent = MutableLiveData<Event<CategoryItem>>()
    private val skillClickEvent = MutableLiveData<Event<Pair<SkillData?, String>>>()
    private val personalSkillMoreEvent = MutableLiveData<Event<NewHomeUIItem.PersonalRecommendedSkill>>()
    private val recommendedSkillMoreEvent = MutableLiveData<Event<NewHomeUIItem.RecommendedSkill>>()
    private val newSkillMoreEvent = MutableLiveData<Event<NewHomeUIItem.NewSkill>>()
    private val tagClickEvent = MutableLiveData<Event<TagSkillUIItem>>()
    private val freeSkillMoreEvent = MutableLiveData<Event<NewHomeUIItem.FreeSkill>>()
    private val packageMoreEvent = MutableLiveData<Event<String?>>()
    private val packageProductClickEvent = MutableLiveData<Event<Pair<Int, PackageAtHome>>>()
    private val tagSkillClickEvent = MutableLiveData<Event<ChatbotWithSkill>>()
    private val eventBannerClickEvent = MutableLiveData<Event<Pair<EventBannerUiItem, Int>>>()
    private val amoonyangClickEvent = MutableLiveData<Event<NewHomeUIItem.Amoonyang>>()
    private val freeSkillClickEvent = MutableLiveData<Event<Pair<SkillData, Boolean>>>()
    private val goodsClickEvent = MutableLiveData<Event<Pair<GoodsItem, Int>>>()
    private val conversationMomentClickEvent = MutableLiveData<Event<Triple<List<ConversationMomentUiItem.ConversationMomentItem>, Int, ImageView>>>()
    private val skillReviewClickEvent = MutableLiveData<Event<Pair<Int, SkillReviewUIItem.Item>>>()
    private val skillReviewMoreEvent = MutableLiveData<Event<Unit>>()
    private val sectionErrorEvent = MutableLiveData<Event<Pair<String, HomeSection>>>()
    private val relationReportMoreEvent = MutableLiveData<Event<NewHomeUIItem.RelationReportBridges>>()
    private val relationReportClickEvent = MutableLiveData<Event<RelationReportBridgeUiItem.Item>>()

    private var featureBannerHeight: Int? = null
    private var categoryHeight: Int? = null
    private var quickMenuHeight: Int? = null

    /**
     * getListData and homeItems return the same LiveData, and currentItems reads its value
     * directly.
     */
    fun getListData(): LiveData<ArrayList<NewHomeUIItem>> = listData
    fun getRefreshing(): LiveData<Boolean> = refreshing
    fun homeItems(): LiveData<ArrayList<NewHomeUIItem>> = listData
    fun currentItems(): List<NewHomeUIItem>? = listData.value
    fun tabArea(): LiveData<TabArea> = tabArea

    fun homeBannerEvent(): LiveData<Event<Unit>> = homeBannerEvent
    fun featureBannerClickEvent(): LiveData<Event<Triple<Int, FeatureBannerUIItem, String>>> = featureBannerClickEvent
    fun categoryClickEvent(): LiveData<Event<CategoryItem>> = categoryClickEvent
    fun skillClickEvent(): LiveData<Event<Pair<SkillData?, String>>> = skillClickEvent
    fun personalSkillMoreEvent(): LiveData<Event<NewHomeUIItem.PersonalRecommendedSkill>> = personalSkillMoreEvent
    fun recommendedSkillMoreEvent(): LiveData<Event<NewHomeUIItem.RecommendedSkill>> = recommendedSkillMoreEvent
    fun newSkillMoreEvent(): LiveData<Event<NewHomeUIItem.NewSkill>> = newSkillMoreEvent
    fun tagClickEvent(): LiveData<Event<TagSkillUIItem>> = tagClickEvent
    fun freeSkillMoreEvent(): LiveData<Event<NewHomeUIItem.FreeSkill>> = freeSkillMoreEvent
    fun packageMoreEvent(): LiveData<Event<String?>> = packageMoreEvent
    fun packageProductClickEvent(): LiveData<Event<Pair<Int, PackageAtHome>>> = packageProductClickEvent
    fun tagSkillClickEvent(): LiveData<Event<ChatbotWithSkill>> = tagSkillClickEvent
    fun eventBannerClickEvent(): LiveData<Event<Pair<EventBannerUiItem, Int>>> = eventBannerClickEvent
    fun amoonyangClickEvent(): LiveData<Event<NewHomeUIItem.Amoonyang>> = amoonyangClickEvent
    fun freeSkillClickEvent(): LiveData<Event<Pair<SkillData, Boolean>>> = freeSkillClickEvent
    fun goodsClickEvent(): LiveData<Event<Pair<GoodsItem, Int>>> = goodsClickEvent
    fun conversationMomentClickEvent(): LiveData<Event<Triple<List<ConversationMomentUiItem.ConversationMomentItem>, Int, ImageView>>> = conversationMomentClickEvent
    fun skillReviewClickEvent(): LiveData<Event<Pair<Int, SkillReviewUIItem.Item>>> = skillReviewClickEvent
    fun skillReviewMoreEvent(): LiveData<Event<Unit>> = skillReviewMoreEvent
    fun sectionErrorEvent(): LiveData<Event<Pair<String, HomeSection>>> = sectionErrorEvent
    fun relationReportMoreEvent(): LiveData<Event<NewHomeUIItem.RelationReportBridges>> = relationReportMoreEvent
    fun relationReportClickEvent(): LiveData<Event<RelationReportBridgeUiItem.Item>> = relationReportClickEvent

    fun featureBannerHeight(): Int? = featureBannerHeight
    fun categoryHeight(): Int? = categoryHeight
    fun quickMenuHeight(): Int? = quickMenuHeight

    fun isLoadMoreEnabled() = loadMoreEnabled

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
    }

    /**
     * The value is only set when it changes, so observers are not notified again for the area they
     * already have.
     */
    fun updateTabArea(area: TabArea) {
        if (tabArea.value != area) tabArea.value = area
    }

    /** A section's header as the server named it ("" before it has loaded). */
    fun getSectionTitle(section: HomeSection): String = section.title.orEmpty()

    /**
     * This does not load anything; loadHome has to be called afterward for the new tab and
     * sections to be shown.
     */
    fun setTabData(tab: HomeTab?, sections: ArrayList<HomeSection>) {
        this.tab = tab
        this.sections = sections
    }

    /** Loads the first page of the tab's sections again, replacing what the list shows. */
    fun loadHome(isShowLoading: Boolean = false) {
        // Example with 14 sections: page is the first 6, requested becomes 6, and on success
        // loadMoreEnabled is 6 < 14, which is true.
        val tabId = tab?.id ?: return
        val page = sections.take(SECTION_PAGE)
        // requested is reset before the response arrives, so a later loadMore starts right after
        // this first page.
        requested = page.size
        if (isShowLoading) refreshing.value = true
        // On success the whole list is replaced, so an ad placed earlier by loadMainTabExtras is
        // gone until that method runs again.
        disposables += repository.getHomeSections(tabId, page.map { it.value })
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { refreshing.value = false }
            .subscribeWith(object : FallbackApiErrorObserver<NewHomeSectionResponse>() {
                override fun onSuccess(response: NewHomeSectionResponse) {
                    homeBannerEvent.value = Event(Unit)
                    listData.value = toUiItems(response)
                    // The same check as in loadMore. It is false once the first page already
                    // covers every section, for example 4 sections with a page of 6.
                    loadMoreEnabled = requested < sections.size
                }
            })
    }

    /** Loads the next page of sections and adds them below the ones shown. */
    fun loadMore() {
        val tabId = tab?.id ?: return
        // With 14 sections and requested at 6, the page is sections 6 to 11. The next call takes
        // sections 12 and 13. After that the page is empty and the call returns.
        val page = sections.drop(requested).take(SECTION_PAGE)
        if (page.isEmpty()) return
        disposables += repository.getHomeSections(tabId, page.map { it.value })
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { loadMoreEnabled = true }
            .subscribeWith(object : FallbackApiErrorObserver<NewHomeSectionResponse>() {
                override fun onSuccess(response: NewHomeSectionResponse) {
                    // requested only advances once the page has arrived, so it counts loaded
                    // sections and not merely requested ones.
                    requested += page.size
                    // New items are added after the current ones, including an ad already
                    // inserted, in a new ArrayList.
                    listData.value = ArrayList(listData.value.orEmpty() + toUiItems(response))
                    loadMoreEnabled = requested < sections.size
                }
            })
    }

    /** The first tab also shows a native ad among its sections: loads one unless one is cached. */
    fun loadMainTabData() {
        // When an ad is already cached, nothing here places it, so the caller has to call
        // loadMainTabExtras itself.
        if (adLoader.nativeAds().isNotEmpty()) return
        viewModelScope.launch {
            adLoader.loadAds()
            // Runs after loadAds returns inside the coroutine, so the ad goes into whatever list
            // is shown at that moment.
            loadMainTabExtras()
        }
    }

    /**
     * Inserts the first cached native ad into the list, at most once; it does nothing when no ad
     * is cached.
     */
    fun loadMainTabExtras() {
        val ad = adLoader.nativeAds().firstOrNull() ?: return
        val items = ArrayList(listData.value.orEmpty())
        if (items.none { it is NewHomeUIItem.HomeSectionAdmob }) {
            // The index is clamped to the list size: with 10 items the ad becomes the fourth item,
            // and with 2 items it goes at the end.
            items.add(minOf(AD_POSITION, items.size), NewHomeUIItem.HomeSectionAdmob(ad))
            listData.value = items
        }
    }

    /** Loads one section again and puts it in the place of the one shown. */
    fun reloadSection(section: HomeSection) {
        val tabId = tab?.id ?: return
        // Only a section that is currently shown is reloaded. Matching uses the item's homeSection
        // equality.
        if (listData.value.orEmpty().none { it.homeSection == section }) return
        disposables += repository.getHomeSections(tabId, listOf(section.value))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<NewHomeSectionResponse>() {
                override fun onSuccess(response: NewHomeSectionResponse) {
                    val fresh = toUiItems(response).firstOrNull { it.homeSection == section }
                    val items = ArrayList(listData.value.orEmpty())
                    // The index is looked up again in the current list, since the list may have
                    // changed while the request was running.
                    val index = items.indexOfFirst { it.homeSection == section }
                    if (index < 0) return
                    // When the response has no data for the section, toUiItems drops it, so the
                    // shown item is removed rather than kept.
                    if (fresh == null) items.removeAt(index) else items[index] = fresh
                    listData.value = items
                }
            })
    }

    /**
     * Builds items in the order of response.sectionIds. An id with no entry in sections, or an
     * entry with null data, is skipped.
     */
    private fun toUiItems(response: NewHomeSectionResponse): ArrayList<NewHomeUIItem> {
        val items = ArrayList<NewHomeUIItem>()
        for (id in response.sectionIds) {
            val detail = response.sections[id] ?: continue
            val data = detail.data ?: continue
            // Stores the server's title on the HomeSection that getValue returns for the id, which
            // is where getSectionTitle later reads it.
            HomeSection.getValue(id)?.title = detail.title
            items.add(data.convertUiItem(detail.title.orEmpty(), response.chatbots, response.fixedMenus))
        }
        return items
    }

    /**
     * The callback is only called on success; on an error it is never invoked.
     */
    fun loadMoreMoments(nextQuery: String, onSuccess: (NewHomeUIItem.ConversationMoment?) -> Unit) {
        disposables += repository.loadMoreMoments(nextQuery)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : FallbackApiErrorObserver<NewHomeUIItem.ConversationMoment>() {
                override fun onSuccess(response: NewHomeUIItem.ConversationMoment) {
                    onSuccess(response)
                }
            })
    }

    fun onBannerClicked(position: Int, banner: FeatureBannerUIItem, touchPoint: String) {
        featureBannerClickEvent.value = Event(Triple(position, banner, touchPoint))
    }

    /**
     * Only the chatbot is passed on in the event.
     */
    fun onChatbotClicked(chatbotWithSkill: ChatbotWithSkill, startConversation: Boolean) {
        tagSkillClickEvent.value = Event(chatbotWithSkill)
    }

    fun onCategoryClicked(category: CategoryItem) {
        categoryClickEvent.value = Event(category)
    }

    fun onEventBannerClicked(banner: EventBannerUiItem, position: Int) {
        eventBannerClickEvent.value = Event(banner to position)
    }

    /**
     * The pair is ordered goods first and then position, the reverse of the parameters.
     */
    fun onGoodsClicked(position: Int, goods: GoodsItem) {
        goodsClickEvent.value = Event(goods to position)
    }

    fun onRecommendedSkillClicked(item: NewHomeUIItem.RecommendedSkill) {
        recommendedSkillMoreEvent.value = Event(item)
    }

    fun onNewSkillClicked(item: NewHomeUIItem.NewSkill) {
        newSkillMoreEvent.value = Event(item)
    }

    /** The premium offerwall section opens the package list, like its "more" button. */
    fun onOfferwallClicked() {
        // The event carries the section's stored title, which is "" until toUiItems has seen that
        // section.
        packageMoreEvent.value = Event(getSectionTitle(HomeSection.PremiumOfferwall))
    }

    /**
     * The event carries the PackageProduct section's title.
     */
    fun openPackage(packageId: String?) {
        packageMoreEvent.value = Event(getSectionTitle(HomeSection.PackageProduct))
    }

    fun onPackageAtHomeClicked(position: Int, item: PackageAtHome) {
        packageProductClickEvent.value = Event(position to item)
    }

    fun onSkillClicked(skill: SkillData) {
        // The event carries the skill's own section title, or "" when it has none.
        skillClickEvent.value = Event(skill to skill.sectionTitle.orEmpty())
    }

    fun onFreeSkillClicked(item: NewHomeUIItem.FreeSkill) {
        freeSkillMoreEvent.value = Event(item)
    }

    fun onPersonalSkillClicked(item: NewHomeUIItem.PersonalRecommendedSkill) {
        personalSkillMoreEvent.value = Event(item)
    }

    fun onAmoonyangClicked(amoonyang: NewHomeUIItem.Amoonyang) {
        amoonyangClickEvent.value = Event(amoonyang)
    }

    /** A free skill of today or tomorrow goes to its own handler; any other skill opens as is. */
    fun onSkillActionClicked(skillData: SkillData, referral: String) {
        when (referral) {
            // Compared against each section's referral string: true marks today's free skill and
            // false marks tomorrow's.
            HomeSection.Free.TodayFree.referral -> freeSkillClickEvent.value = Event(skillData to true)
            HomeSection.Free.TomorrowFree.referral -> freeSkillClickEvent.value = Event(skillData to false)
            else -> skillClickEvent.value = Event(skillData to referral)
        }
    }

    fun onTagSkillClicked(item: TagSkillUIItem) {
        tagClickEvent.value = Event(item)
    }

    fun onReviewItemClicked(position: Int, skillReview: SkillReviewUIItem.Item) {
        skillReviewClickEvent.value = Event(position to skillReview)
    }

    fun onReviewsClicked() {
        skillReviewMoreEvent.value = Event(Unit)
    }

    /** A reported review is hidden on the server (a bad user's blocked too); the section then loads again. */
    fun onReportClicked(reportType: ReviewReportType, reviewItem: SkillReviewUIItem.Item) {
        // The fixed menu seq may be null and is passed on as it is. The last argument is true only
        // for a BadUser report.
        disposables += skillReviewRepository
            .setInvisibleReview(reviewItem.fixedMenu?.seq, reviewItem.evaluationSeq, reportType is ReviewReportType.BadUser)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reloadSection(HomeSection.SkillReview) }, { e ->
                sectionErrorEvent.value = Event(e.message.orEmpty() to HomeSection.SkillReview)
            })
    }

    /** Opens the viewer on the moments whose images the section shows. */
    fun openViewer(items: List<String>, position: Int, imageView: ImageView) {
        // Collects the moments of every ConversationMoment item in list order, keeping those whose
        // imageUrl is in items. The result follows list order, not the order of items.
        val moments = listData.value.orEmpty()
            .filterIsInstance<NewHomeUIItem.ConversationMoment>()
            .flatMap { it.moments }
            .filter { it.imageUrl in items }
        // position is passed through unchanged, so it has to match the filtered moments that the
        // viewer receives.
        conversationMomentClickEvent.value = Event(Triple(moments, position, imageView))
    }

    fun openRelationReport(item: NewHomeUIItem.RelationReportBridges) {
        relationReportMoreEvent.value = Event(item)
    }

    fun onRelationReportBridgeClicked(item: RelationReportBridgeUiItem.Item) {
        relationReportClickEvent.value = Event(item)
    }

    private companion object {
        /** Sections asked for at once; the rest come as the list is scrolled to its end. */
        const val SECTION_PAGE = 6
        /**
         * Index at which loadMainTabExtras inserts the ad, clamped to the list size.
         */
        const val AD_POSITION = 3
    }
}
