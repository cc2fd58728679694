/*
 * Feeds a ViewPager2 with one SubCategoryFragment per subcategory of the selected category.
 * setCategory replaces the list and hands out fresh ids that are never reused. After a switch,
 * containsItem therefore rejects every old id, and the adapter rebuilds its pages instead of
 * reusing fragments from the previous category.
 */
package app.home.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evnetra.hellobot.home.model.CategoryItem
import com.evnetra.hellobot.home.model.SubCategory
import subcategory.SubCategoryFragment

class CategoryPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private var selectedCategory: CategoryItem? = null
    private val subCategories: ArrayList<SubCategory> = arrayListOf()
    /**
     * Holds one id per entry of subCategories, in the same order. For example, a first category
     * with three subcategories gets 0, 1, 2, and a following one with two gets 3, 4.
     */
    private val itemIds: ArrayList<Long> = arrayListOf()
    private var nextItemId = 0L

    override fun createFragment(position: Int): Fragment {
        return SubCategoryFragment.newInstance(selectedCategory, subCategories[position], position)
    }

    override fun getItemCount() = subCategories.size

    override fun getItemId(position: Int): Long = itemIds[position]

    override fun containsItem(itemId: Long): Boolean = itemIds.contains(itemId)

    fun setCategory(category: CategoryItem?) {
        selectedCategory = category
        subCategories.clear()
        // A null category leaves the list empty, so getItemCount returns 0.
        subCategories.addAll(category?.subCategories ?: arrayListOf())
        itemIds.clear()
        subCategories.forEach { _ -> itemIds.add(nextItemId++) }
        notifyDataSetChanged()
    }

    fun getSubCategory(position: Int): SubCategory? = subCategories.getOrNull(position)
}
