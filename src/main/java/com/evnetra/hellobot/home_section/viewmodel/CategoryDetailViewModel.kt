/*
 * Provides the category shown on a detail screen. A category the caller already has is used as is.
 * Otherwise the full category list is fetched and the category that owns the sub-category with the
 * given seq is chosen, and a navigation event is raised. Refresh requests are relayed as events.
 */
package com.evnetra.hellobot.home_section.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evnetra.hellobot.home.model.CategoryItem
import com.evnetra.hellobot.home.model.NewHomeUIItem
import repository.CategoryRepository
import network.FallbackApiErrorObserver
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import app.base.BaseDisposableViewModel
import app.ui.lifecycle.Event

class CategoryDetailViewModel(
    private val repository: CategoryRepository,
) : BaseDisposableViewModel() {
    private val selectedCategory = MutableLiveData<CategoryItem?>()
    val selectedCategoryView: LiveData<CategoryItem?> = selectedCategory

    private val refreshEvent = MutableLiveData<Event<Unit>>()
    val refreshEventView: LiveData<Event<Unit>> = refreshEvent

    private val navigationEvent = MutableLiveData<Event<Unit>>()
    val navigationEventView: LiveData<Event<Unit>> = navigationEvent

    fun loadCategory(
        item: CategoryItem?,
        seq: Int,
    ) {
        // With a non-null item, seq is ignored, no request is made and no navigation event is
        // sent.
        if (item != null) {
            selectedCategory.value = item
        } else {
            // The subscription is kept in disposables; errors go to FallbackApiErrorObserver, and
            // because only onSuccess is overridden, a failure leaves selectedCategory unchanged.
            disposables +=
                repository
                    .getCategories()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(
                        object : FallbackApiErrorObserver<NewHomeUIItem.Category>() {
                            override fun onSuccess(result: NewHomeUIItem.Category) {
                                // Picks the first category that has any sub-category whose seq
                                // matches; for seq 7 this is the first category listing a
                                // sub-category with seq 7, or null if none does.
                                selectedCategory.value = result.categories.firstOrNull { category ->
                                    category.subCategories
                                        .any { subCategory -> subCategory.seq == seq }
                                }
                                // Sent after every successful fetch, including when no category
                                // matched and selectedCategory became null.
                                navigationEvent.value = Event(Unit)
                            }
                        },
                    )
        }
    }

    fun requestRefresh() {
        refreshEvent.value = Event(Unit)
    }
}
