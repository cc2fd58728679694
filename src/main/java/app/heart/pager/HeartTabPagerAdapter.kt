/*
 * Turns a list of heart tabs into pager pages, building a new fragment for each position from that
 * tab's id. setTabs replaces the list and refreshes the pager. The count, the titles and getTab
 * all read that same list, so there are no pages until setTabs is called.
 */
package app.heart.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.evnetra.hellobot.heart.model.HeartTab
import com.evnetra.hellobot.heart.model.HeartTabId
import com.evnetra.hellobot.heart_charge.HeartChargeFragment
import com.evnetra.hellobot.heart_store.HeartStoreFragment
import com.evnetra.hellobot.web.OfferwallWebFragment
import app.config.AppConfig

// behavior 1: only the current fragment is resumed
class HeartTabPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 1) {

    private var tabs: List<HeartTab> = emptyList()

    override fun getItem(i: Int): Fragment {
        return when(tabs[i].tabId) {
            HeartTabId.Coin -> HeartStoreFragment.newInstance("heart_tab")
            HeartTabId.FirstOfferWall ->
                OfferwallWebFragment.newInstance(
                    true,
                    if (tabs[i].webviewUrl.isNotEmpty()) tabs[i].webviewUrl else AppConfig.offerwallProjectsUrl,
                    null,
                    null,
                    false,
                    true
                )
            HeartTabId.SecondOfferWall ->
                HeartChargeFragment.newInstance(true)
        }
    }

    fun setTabs(tabs: ArrayList<HeartTab>) {
        this.tabs = tabs
        // Makes the pager query getCount again and rebuild its pages against the new list.
        notifyDataSetChanged()
    }

    /**
     * Returns null rather than throwing when i is outside the list, and getPageTitle does the
     * same.
     */
    fun getTab(i: Int) = tabs.getOrNull(i)

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(i: Int): CharSequence? =
        tabs.getOrNull(i)?.title
}
