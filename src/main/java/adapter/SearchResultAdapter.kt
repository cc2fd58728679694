/*
 * Each tab gets an id the first time the pager asks for it, counted from 0 in that order, and
 * keeps it across setItems calls. The pager keeps a fragment while containsItem finds its id among
 * the listed tabs and drops it once the tab is gone; SearchTab.All gets the combined page, and
 * every other tab gets a page built for it.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import chatbot.search.ui.SearchResultAllFragment
import chatbot.search.ui.SearchResultTabFragment
import com.evnetra.hellobot.search.viewmodel.SearchResultViewModel.SearchTab

/** The pages of the search results: the "all" page, then one page per result type. */
class SearchResultAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val tabs = ArrayList<SearchTab>()
    private val tabIds = HashMap<SearchTab, Long>()

    fun setItems(items: List<SearchTab>) {
        tabs.clear()
        tabs.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tabs.size

    override fun getItemId(position: Int): Long = tabIds.getOrPut(tabs[position]) { tabIds.size.toLong() }

    override fun containsItem(itemId: Long): Boolean = tabs.any { tabIds[it] == itemId }

    override fun createFragment(position: Int): Fragment = when (val tab = tabs[position]) {
        SearchTab.All -> SearchResultAllFragment.create()
        else -> SearchResultTabFragment.newInstance(tab)
    }
}
