/*
 * Builds the paged skill list for one sub-category. The first page replaces the list with a banner
 * row followed by the converted skills. Later pages are appended after a temporary Loading row,
 * which is removed again when the request finishes. After each page, nextQuery holds the cursor
 * for the next request, while hasMore is a flag that callers read and also set through setHasMore.
 */
package com.evnetra.hellobot.home_section.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnetra.hellobot.home.model.SubCategory
import com.evnetra.hellobot.home_section.model.CategoryUiItem
import com.evnetra.hellobot.home_section.model.convertCategoryUiItems
import com.evnetra.hellobot.home_section.model.model_interface.SkillData
import com.evnetra.hellobot.home_section.model.response.SkillResponse
import repository.CategoryRepository
import network.FallbackApiErrorObserver
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import app.base.BaseDisposableViewModel
import app.ui.lifecycle.Event
import livedata.HistoryList

class SubCategoryViewModel(private val repository: CategoryRepository) : BaseDisposableViewModel() {
    private val categoryItems = HistoryList<CategoryUiItem>()
    private val skillSelectEvents = MutableLiveData<Event<SkillData>>()

    /**
     * Cursor for the next page, taken from the last response; null when none was returned.
     */
    private var nextQuery: String? = null
    /**
     * Starts true and stays true until setHasMore(false) is called.
     */
    private var hasMore = true

    fun getCategoryItems(): LiveData<*> {
        return categoryItems
    }

    fun getSkillSelectEvents(): LiveData<Event<SkillData>> {
        return skillSelectEvents
    }

    fun setNextQuery(nextQuery: String?) {
        // Only a non-null query sets hasMore to true; a null query clears nextQuery but leaves
        // hasMore as it was, so only setHasMore(false) can make it false.
        if (nextQuery != null) {
            hasMore = true
        }
        this.nextQuery = nextQuery
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun getNextQuery(): String? = nextQuery

    fun isHasMore(): Boolean = hasMore

    fun loadSkills(category: SubCategory?) {
        // A null sub-category is ignored and no request is made.
        if (category == null) return

        disposables +=
            repository.getSkills(category.seq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object : FallbackApiErrorObserver<SkillResponse>() {
                        override fun onSuccess(response: SkillResponse) {
                            val items: ArrayList<CategoryUiItem> = arrayListOf()
                            // The banner row always comes first, so every first page begins with
                            // the sub-category's banner image.
                            items.add(CategoryUiItem.BannerImage(category.bannerImageUrl))
                            items.addAll(response.convertCategoryUiItems())
                            // Replaces the whole list, which discards any pages appended earlier.
                            categoryItems.setItems(items)
                            setNextQuery(response.nextQuery)
                        }
                    },
                )
    }

    fun loadMoreSkills(nextQuery: String) {
        // The Loading row shows right away; it is removed when the request succeeds or fails.
        categoryItems.addItem(CategoryUiItem.Loading)

        disposables +=
            repository.loadMoreSkills(nextQuery)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { categoryItems.removeItem(CategoryUiItem.Loading) }
                .subscribeWith(
                    object : FallbackApiErrorObserver<SkillResponse>() {
                        override fun onSuccess(response: SkillResponse) {
                            categoryItems.removeItem(CategoryUiItem.Loading)
                            // New items are appended after the existing ones, with no banner row.
                            categoryItems.addItems(response.convertCategoryUiItems())
                            // For example, a response with nextQuery "abc" stores it and sets
                            // hasMore to true, while a null nextQuery clears the cursor and leaves
                            // hasMore unchanged.
                            setNextQuery(response.nextQuery)
                        }
                    },
                )
    }

    fun onSkillClicked(skill: SkillData) {
        skillSelectEvents.value = Event(skill)
    }
}
