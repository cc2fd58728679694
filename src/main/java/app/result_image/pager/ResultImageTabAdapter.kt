/*
 * Supplies a view pager with one fragment per entry in tabs: Collection gets a CollectionFragment,
 * and every other value gets a HistoryFragment. Page titles come from each tab's string resource,
 * and the history title also shows historyCount.
 */
package app.result_image.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.evnetra.hellobot.result_image.CollectionFragment
import com.evnetra.hellobot.result_image.HistoryFragment
import com.evnetra.hellobot.result_image.model.ResultImageTab

class ResultImageTabAdapter(fm: FragmentManager, private val context: Context, private val tabs: ArrayList<ResultImageTab>, private val historyCount: Int) : FragmentStatePagerAdapter(fm, 1) {

    override fun getPageTitle(position: Int): CharSequence? {
        // Because getOrNull is used, a position outside tabs falls into the else branch. For
        // example, with tabs [Collection], position 1 would be titled with the History string plus
        // the count.
        return when(tabs.getOrNull(position)) {
            ResultImageTab.Collection -> context.getString(ResultImageTab.Collection.titleId)
            else -> "${context.getString(ResultImageTab.History.titleId)} ${historyCount}"
        }
    }

    override fun getCount(): Int = tabs.size

    /**
     * A new fragment is built on each call, since the state adapter decides when pages are created
     * or recreated.
     */
    override fun getItem(position: Int): Fragment {
        val tab = tabs.getOrNull(position)
        return when(tab) {
            ResultImageTab.Collection -> CollectionFragment()
            else -> {
                HistoryFragment()
            }
        }
    }
}
