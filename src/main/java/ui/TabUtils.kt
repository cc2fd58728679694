/*
 * Both tab builders go through customView. It reuses the tab's current view when that view's tag
 * holds the same layout id. Otherwise it inflates the layout, tags it, copies the tab text into it
 * and installs it on the tab.
 */
package ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.evnetra.hellobot.R
import com.google.android.material.tabs.TabLayout

/**
 * The custom views of the friends tabs: the title with a "new" badge, or a beta mark above it.
 */
object TabUtils {
    /** The tab's view with its badge shown when hasNew. */
    @JvmStatic
    fun getTabView(tab: TabLayout.Tab, context: Context, hasNew: Boolean): View? {
        val view = customView(tab, context, R.layout.tab_item_on_top_with_badge)
        // The badge view is looked up as optional, so a layout without it is returned unchanged.
        view.findViewById<View>(R.id.iv_badge)?.visibility = if (hasNew) View.VISIBLE else View.GONE
        return view
    }

    /** The tab's view with the beta mark shown when isBeta. */
    @JvmStatic
    fun getBetaTabView(tab: TabLayout.Tab, context: Context, isBeta: Boolean): View? {
        val view = customView(tab, context, R.layout.tab_item_on_top_with_beta)
        view.findViewById<View>(R.id.iv_beta)?.visibility = if (isBeta) View.VISIBLE else View.GONE
        return view
    }

    @JvmStatic
    fun show(tabLayout: TabLayout) {
        tabLayout.visibility = View.VISIBLE
    }

    /**
     * The layout id is stored under the R.id.tv_title key. The title is copied only on inflation,
     * so a reused view keeps its old text if tab.text has changed since. Moving a tab between the
     * badge and beta builders inflates a new view each time.
     */
    private fun customView(tab: TabLayout.Tab, context: Context, layout: Int): View {
        val current = tab.customView
        if (current != null && current.getTag(R.id.tv_title) == layout) return current
        val view = LayoutInflater.from(context).inflate(layout, tab.view, false)
        view.setTag(R.id.tv_title, layout)
        view.findViewById<TextView>(R.id.tv_title)?.text = tab.text
        tab.customView = view
        return view
    }
}
