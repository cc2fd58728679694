/*
 * Holds reward ad categories with their filters and tracks the current category and filter choice,
 * publishing it through LiveData. setFilterData must run before the other methods: it loads the
 * categories, indexes every filter by id and selects the first category's first filter. The change
 * methods then mutate the single FilterModel and re-post that same object. setFilterData replaces
 * the model without posting it, so observers only see it after a change method or selectFirst
 * runs.
 */
package com.tnkfactory.ad

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tnkfactory.ad.rwd.data.view.CategorySet
import com.tnkfactory.ad.rwd.data.view.Filter

import java.util.ArrayList

class TnkRwdFilter {
    val categorySet = arrayListOf<CategorySet>()
    val filter = hashMapOf<Int, Filter>()
    private var filterModel = FilterModel(CategorySet(0, 0, "", null, ArrayList(), ""), Filter("", 0, null), 0, 0, false)
    private val mutableFilterUiModel = MutableLiveData(filterModel)
    val filterUiModel:LiveData<FilterModel> = mutableFilterUiModel


    /**
     * Throws if optionid is not in the filter map; the category is left as it was.
     */
    fun changeFilter(optionid:Int) {
        filterModel.selectedFilterId = optionid
        filterModel.selectedFilter = filter[optionid]!!

        mutableFilterUiModel.value = filterModel
    }
    fun changeFilter(categoryid:Int, optionid:Int) {
        try {
            // An unknown category id falls back to the first category, yet selectedCategoryId
            // still stores the requested id.
            filterModel.selectedCategory = categorySet.find { it.catId == categoryid } ?: categorySet.first()
            filterModel.selectedCategoryId = categoryid
            // isCps is true only when the category has a non-empty catUrl.
            filterModel.isCps = !TextUtils.isEmpty(filterModel.selectedCategory.catUrl)

            filterModel.selectedFilter = filter[optionid]!!
            filterModel.selectedFilterId = optionid

            mutableFilterUiModel.value = filterModel
        }catch (ex:Exception){ex.printStackTrace()}
    }

    fun changeCategory(categoryid:Int) {
        filterModel.selectedCategory = categorySet.find { it.catId == categoryid }?: categorySet.first()
        // Requires the category to have a non-null, non-empty filter list.
        filterModel.selectedFilter = filterModel.selectedCategory.filterList!!.first()
        filterModel.selectedCategoryId = categoryid
        filterModel.selectedFilterId = filterModel.selectedFilter!!.filterId
        filterModel.isCps = !TextUtils.isEmpty(filterModel.selectedCategory.catUrl)
        mutableFilterUiModel.value = filterModel
    }

    fun getArrFilterIds():ArrayList<Int> {
        if (filterModel.selectedCategory.filterList == null) return arrayListOf<Int>()

        val arr = arrayListOf<Int>()
        // Selecting the category's first filter means all of its filters: with filters 10, 11 and
        // 12, choosing 10 gives [10, 11, 12] and choosing 11 gives [11].
        if(filterModel.selectedFilter!!.filterId == filterModel.selectedCategory.filterList!!.first().filterId)
            arr.addAll(ArrayList(filterModel.selectedCategory.filterList!!.map { it.filterId }))
        else
            arr.add(filterModel.selectedFilterId)

        return arr
    }

    fun selectFirst() {
        categorySet.firstOrNull()?.let { changeCategory(it.catId) }
    }

    fun setFilterData(filterOrigin:List<CategorySet>) {
        categorySet.clear()
        categorySet.addAll(filterOrigin)

        filter.clear()

        filterOrigin.forEach {
            // Categories without a filter list are skipped; if a filter id repeats across
            // categories, the last one wins.
            it.filterList ?: return@forEach
            it.filterList!!.forEach {
                filter[it.filterId] = it
            }

        }

        // An empty list throws here, after both collections have already been cleared and
        // refilled.
        filterOrigin.first().apply {
            filterModel = FilterModel(this, filterList?.first(), catId, filterList?.first()?.filterId?:0, false)
        }
    }


    class FilterModel(var selectedCategory: CategorySet, var selectedFilter: Filter?, var selectedCategoryId:Int, var selectedFilterId:Int, var isCps : Boolean)
}
