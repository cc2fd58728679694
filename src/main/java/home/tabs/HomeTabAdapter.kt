/*
 * Pages home tabs in a ViewPager2. updateTabs replaces the whole list, and each page's fragment is
 * created from its position and tab.
 */
package home.tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.fragment.HomeTabFragment
import com.evnetra.hellobot.home.model.HomeTab
import com.evnetra.hellobot.home.model.response.HomeTabsResponse

class HomeTabAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val tabs = ArrayList<HomeTab>()

    override fun createFragment(position: Int): Fragment {
        return HomeTabFragment.newInstance(position, tabs[position])
    }

    override fun getItemCount(): Int  = tabs.count()

    fun updateTabs(response: HomeTabsResponse) {
        tabs.clear()
        // Keeps the order of tabIds, and drops any id that has no entry in the tabs map.
        tabs.addAll(response.tabIds.mapNotNull { response.tabs[it] })
        notifyDataSetChanged()
    }

    fun getTab(position: Int) = tabs.getOrNull(position)
}
