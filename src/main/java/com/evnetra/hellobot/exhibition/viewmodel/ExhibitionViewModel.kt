/*
 * Loads one exhibition through the repository and turns the response into LiveData for a screen: a
 * header title and image, a shortcut strip, and product sections holding skill cards.
 * loadExhibition must succeed first, because it stores the exhibition seq and title that the
 * shortcut and skill analytics calls read later. Shortcut clicks set selection flags on the shared
 * shortcut objects and emit the chosen index. Skill clicks emit the skill data paired with its
 * referral.
 */
package com.evnetra.hellobot.exhibition.viewmodel

import analytics.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.util.subscribeSingle
import app.ui.lifecycle.Event
import app.base.BaseDisposableViewModel
import com.evnetra.hellobot.exhibition.model.ExhibitSkillData
import com.evnetra.hellobot.exhibition.model.ExhibitUIItem
import livedata.HistoryList
import app.exhibition.ExhibitionRepository
import util.DisposableUtils
import schedulers.IoScheduler
import schedulers.AppSchedulers

class ExhibitionViewModel(private val repository: ExhibitionRepository) : BaseDisposableViewModel() {

    /**
     * The payload is a Pair of ExhibitSkillData and the referral string, but it is exposed only as
     * Any.
     */
    private val skillClickEvent: MutableLiveData<Event<Any>> = MutableLiveData()

    private val titleData: MutableLiveData<String> = MutableLiveData()

    private val imageUrlData: MutableLiveData<String> = MutableLiveData()

    private val shortCutData = HistoryList<ExhibitUIItem.ShortCut>()
    private val selectedShortCutIndex: MutableLiveData<Event<Int>> = MutableLiveData()

    private val productSectionData = HistoryList<ExhibitUIItem.ProductSection>()

    private val loadingData: MutableLiveData<Event<Boolean>> = MutableLiveData()

    /**
     * These stay -1 and an empty title until a load succeeds; both go into every analytics log.
     */
    private var exhibitionSeq: Int = -1
    private var exhibitionTitle: String = ""

    fun getSkillClickEvent(): LiveData<Event<Any>> {
        return skillClickEvent
    }

    fun getImageUrlData(): LiveData<String> {
        return imageUrlData
    }

    fun getTitleData(): LiveData<String> {
        return titleData
    }

    fun getProductSectionData(): LiveData<List<ExhibitUIItem.ProductSection>> {
        return productSectionData
    }

    fun getSelectedShortCutIndex(): LiveData<Event<Int>> {
        return selectedShortCutIndex
    }

    fun getShortCutData(): LiveData<List<ExhibitUIItem.ShortCut>> {
        return shortCutData
    }

    fun loadExhibition(exhibitId: Int) {
        // -1 serves as a no-id marker, so nothing is loaded and the loading flag is left
        // untouched.
        if (exhibitId == -1) return

        loadingData.value = Event(true)

        DisposableUtils.addTo(
            compositeDisposable,
            repository
                .getExhibition(exhibitId)
                .subscribeOn(IoScheduler.io())
                .observeOn(AppSchedulers.mainThread())
                .doFinally {
                    // doFinally resets the flag whether the stream ends by success, by error or by
                    // disposal through the composite.
                    loadingData.value = Event(false)
                }
                .subscribeSingle { response ->
                    exhibitionSeq = response.exhibition.seq
                    exhibitionTitle = response.exhibition.title

                    // Setting value directly works here because observeOn delivers the response on
                    // the main thread.
                    imageUrlData.value = response.exhibition.imageUrl
                    titleData.value = response.exhibition.title

                    // Null shortcut entries are dropped and a null list becomes empty; every
                    // shortcut starts unselected.
                    shortCutData.postValue(response.shortCuts?.mapNotNull { shortcut ->
                        if (shortcut != null)
                            ExhibitUIItem.ShortCut(shortcut, false)
                        else
                            null
                    } ?: arrayListOf())

                    productSectionData.postValue(
                        ArrayList(response.productGroups.map { group ->
                            ExhibitUIItem.ProductSection(
                                seq = group.seq,
                                shortCutTag = group.shortCut,
                                imageUrl = group.imageUrl,
                                mainTitle = group.mainTitle,
                                mainTitleColor = group.mainTitleColor,
                                subTitle = group.subTitle,
                                subTitleColor = group.subTitleColor,
                                skillList = group.products.map { it.data }.map {
                                    // One card is built per product's data. groupName joins
                                    // mainTitle and subTitle with a space, for example "Spring
                                    // Picks". A missing shortcut or banner image falls back to an
                                    // empty string.
                                    ExhibitSkillData(
                                        groupSeq = group.seq,
                                        groupName = "${group.mainTitle} ${group.subTitle}",
                                        groupShortcutName = group.shortCut ?: "",
                                        chatbotData = it.chatbot,
                                        fixedMenu = it.skill,
                                        imageUrl = it.skill?.newSkillBannerImageUrl ?: "",
                                        sectionTitle = null
                                    )
                                }
                            )
                        })
                    )
                }
        )
    }

    fun onShortCutClick(item: ExhibitUIItem.ShortCut) {
        // A shortcut without a tag does nothing: no selection change and no log.
        val tag = item.shortCutTag ?: return
        val selectedIndex = selectShortCutByTag(tag)
        // -1 means no shortcut carried this tag, so no index event is sent.
        if (selectedIndex != -1)
            selectedShortCutIndex.postValue(Event(selectedIndex))

        // One log is written per product section whose tag matches, so two sections sharing a tag
        // produce two logs.
        productSectionData.value.forEachIndexed { _, section ->
            if (section.shortCutTag == item.shortCutTag) {
                Analytics.RelationAnalytics.logExhibitionWithCount(
                    exhibitSeq = exhibitionSeq,
                    exhibitTitle = exhibitionTitle,
                    shortcutTag = section.shortCutTag,
                    groupSeq = section.seq,
                    groupName = if (section.mainTitle != null || section.subTitle != null) {
                        "${section.mainTitle} ${section.subTitle}"
                    } else {
                        // groupName is null only when both titles are null.
                        null
                    }
                )
            }
        }
    }

    fun selectShortCutByTag(shortcutTag: String): Int {
        var selectedIndex = -1
        // Each ShortCut is changed in place through apply and the same objects are reposted. The
        // lambda never returns null, so the list keeps its size.
        shortCutData.postValue(shortCutData.value.mapIndexedNotNull { index, shortCut ->
            shortCut.apply {
                selected = shortCutTag == shortcutTag
                if (selected)
                    // The index is recorded during mapping, before the posted value lands, so it
                    // can be returned at once. Example: tags A, B, C with "B" flag only the second
                    // and return 1. Duplicate tags return the last match.
                    selectedIndex = index
            }
        })
        return selectedIndex
    }

    fun trackSkillClick(exhibitSkillData: ExhibitSkillData, referral: String) {
        // Missing skill or bot fields are logged as an empty name or a -1 seq, while lang can stay
        // null.
        skillClickEvent.value = Event(exhibitSkillData to referral)
        Analytics.RelationAnalytics.logExhibitionItem(
            exhibitSeq = exhibitionSeq,
            exhibitTitle = exhibitionTitle,
            shortcutTag = exhibitSkillData.groupShortcutName,
            groupSeq = exhibitSkillData.groupSeq,
            groupName = exhibitSkillData.groupName,
            itemType = "skill",
            skillName = exhibitSkillData.fixedMenu?.name ?: "",
            skillSeq = exhibitSkillData.fixedMenu?.seq ?: -1,
            botName = exhibitSkillData.chatbotData?.name ?: "",
            botSeq = exhibitSkillData.chatbotData?.seq ?: -1,
            bundleSeq = exhibitSkillData.chatbotData?.bundleSeq ?: -1,
            lang = exhibitSkillData.chatbotData?.languageCode
        )
    }
}
