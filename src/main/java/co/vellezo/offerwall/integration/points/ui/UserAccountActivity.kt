/*
 * Shows a user account screen with two pages, a points history list and a purchase list, each held
 * by a fragment inside a ViewPager. onCreate first builds a custom toolbar whose back button
 * finishes the activity. It then adds two custom tab views to the TabLayout and sizes the
 * ContentPagerAdapter from the resulting tab count, so the tab order must match the adapter's
 * positions 0 and 1. Pager and tabs are linked both ways: swipes move the tab indicator, and tab
 * taps set the pager's page. The selected tab's label is drawn bold and the others normal.
 */
package co.vellezo.offerwall.integration.points.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import co.vellezo.offerwall.ui.base.BaseActivity
import util.RewardTypeManager
import co.vellezo.offerwall.utils.ViewUtils
import com.google.android.material.tabs.TabLayout
import offerwall.sdk.core.IdRes
import offerwall.sdk.core.LayoutIds
import offerwall.sdk.core.StyleRes

internal class UserAccountActivity : BaseActivity() {

    private var toolbarView: View? = null

    /**
     * Maps page 0 to PointsHistoryListFragment and page 1 to PurchaseListFragment;
     * FragmentPagerAdapter calls getItem only when no fragment for that position is attached yet,
     * and pageCount decides how many pages it asks for.
     */
    class ContentPagerAdapter(fm: FragmentManager, private val pageCount: Int) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return pageCount
        }

        /**
         * Positions other than 0 and 1 have no fragment and throw; callers must keep the page count
         * at two or fewer.
         */
        override fun getItem(position: Int): Fragment {
            var fragment: Fragment? = null
            when (position) {
                0 -> fragment = PointsHistoryListFragment()
                1 -> fragment = PurchaseListFragment()
            }
            return fragment!!
        }
    }

    private lateinit var pagerAdapter: ContentPagerAdapter

    /**
     * Inflates custom_tab without a parent and writes the label into its txt_name view; the layout
     * must contain that TextView, or the cast throws.
     */
    private fun createTabView(tabName: String): View {
        val inflater = LayoutInflater.from(this)
        val tabView = inflater.inflate(LayoutIds.custom_tab, null)

        (tabView.findViewById<View>(IdRes.txt_name) as TextView).text = tabName
        return tabView
    }

    /**
     * Writes into the custom toolbar's lbl_title view; before toolbarView is set the call does
     * nothing, and any exception raised during the lookup is ignored.
     */
    fun setTitle(title: String) {
        try {
            toolbarView?.findViewById<TextView>(IdRes.lbl_title)?.text = title
        } catch (e: Exception) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and setContentView so that the NoActionBar style applies to
        // the window that is being created.
        setTheme(StyleRes.AppTheme_NoActionBar)

        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_user_account)

        // Hides the default title and up arrow and shows toolbar_base as a full-size, centred
        // custom view.
        ViewUtils.setupActionBar(this, IdRes.toolbar) {
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(false)

            val view = this@UserAccountActivity.layoutInflater.inflate(LayoutIds.toolbar_base, null)
            view.findViewById<ImageButton>(IdRes.btn_back).setOnClickListener {
                this@UserAccountActivity.finish()
            }
            // Keeping the inflated view lets setTitle find lbl_title; the setTitle call just below
            // relies on this block having already run.
            toolbarView = view
            setCustomView(toolbarView, ActionBar.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.CENTER
            ))
        }

        this.setTitle("마이 페이지")

        // With no default reward type the first tab shows only the plain history label; otherwise
        // the type's name is put in front of it.
        val rewardType = RewardTypeManager.defaultType()
        val view = createTabView(rewardType?.let { "${it.name} 적립내역" } ?: "적립내역")
        val titleView = view.findViewById<TextView>(IdRes.txt_name)
        // The first tab added is selected automatically before the listener below is registered,
        // so it is styled bold here instead.
        titleView?.setTypeface(null, Typeface.BOLD)

        findViewById<TabLayout>(IdRes.tabLayout).addTab(findViewById<TabLayout>(IdRes.tabLayout).newTab().setCustomView(view))
        findViewById<TabLayout>(IdRes.tabLayout).addTab(findViewById<TabLayout>(IdRes.tabLayout).newTab().setCustomView(createTabView("쿠폰 지급내역")))

        // The count comes from the two tabs just added, so adding or removing a tab here also
        // changes how many pages the pager requests.
        this.pagerAdapter = ContentPagerAdapter(this.supportFragmentManager, findViewById<TabLayout>(IdRes.tabLayout).tabCount)
        findViewById<ViewPager>(IdRes.contentPager).adapter = this.pagerAdapter
        // Page swipes move the tab selection, which in turn fires the tab listener below and
        // updates the bold styling.
        findViewById<ViewPager>(IdRes.contentPager)
                .addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(findViewById<TabLayout>(IdRes.tabLayout)))

        findViewById<TabLayout>(IdRes.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab n shows page n because the tabs were added in the same order as the
                // adapter's positions.
                findViewById<ViewPager>(IdRes.contentPager).currentItem = tab!!.position

                val tabView = tab.customView
                if (tabView != null) {
                    val titleView = tabView.findViewById<TextView>(IdRes.txt_name)
                    titleView?.setTypeface(null, Typeface.BOLD)
                }
            }

            // Returns the label to normal weight; tabs without a custom view or without a txt_name
            // view are skipped.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val titleView = tab.customView?.findViewById<TextView>(IdRes.txt_name)
                    titleView?.setTypeface(null, Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

}
