/*
 * Pages between relation result tabs using a FragmentPagerAdapter that resumes only the visible
 * fragment. Each entry in the tab list decides both the fragment shown and the title of its page,
 * and the page count equals the list size.
 */
package relationreport

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evnetra.hellobot.relation_reports.RelationReportFragment
import com.evnetra.hellobot.relation_reports.model.RelationResultTab
import relationcollection.RelationCollectionFragment

class RelationResultPagerAdapter(fm: FragmentManager, private val context: Context, private val tabs: ArrayList<RelationResultTab>) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Any tab other than Report, and an out-of-range position, gets a new
     * RelationCollectionFragment.
     */
    override fun getItem(position: Int): Fragment {
        return when (tabs.getOrNull(position)) {
            RelationResultTab.Report -> RelationReportFragment.newInstance()
            else -> RelationCollectionFragment()
        }
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Titles are resolved against the stored context. Any tab other than Collection, or a
        // missing one, shows the Report text.
        return when (tabs.getOrNull(position)) {
            RelationResultTab.Collection -> RelationResultTab.Collection.text.resolve(context)
            else -> RelationResultTab.Report.text.resolve(context)
        }
    }
}
