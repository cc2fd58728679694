/*
 * A horizontally scrolling tab strip that keeps a list of items and rebuilds all of its child
 * views inside one ConstraintLayout whenever items, the selection or the measurement change.
 * rearrangeViews clears the layout, adds a bottom divider, inflates one tab view per item and
 * styles the selected one. It then chains the tabs horizontally, with spacing chosen by showType
 * and the tab count. A click on a tab goes to selectTab, which sets selectedItem, triggering a
 * rebuild, and then notifies the single listener. onMeasure measures, rebuilds and measures again,
 * because tab widths depend on measuredWidth.
 */
package com.braroto.oss.barista.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import res.EditBirthdayBindingBase
import res.TabBarIds
import res.TabBarLayouts
import java.util.concurrent.atomic.AtomicInteger

class ANTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    /**
     * View id generation; delegates to Android View.generateViewId() and keeps
     * a fallback generator for pre-JellyBean MR1 devices.
     */
    companion object {
        /**
         * Shared counter for the fallback generator; it starts at 1 and is changed only by
         * compare-and-set, so concurrent callers never receive the same value.
         */
        val sNextGeneratedId = AtomicInteger(1)
        fun generateViewId(): Int {
            return View.generateViewId()
        }

        /**
         * Fallback for pre-JellyBean MR1 devices, where View.generateViewId() is unavailable.
         *
         *
         * Generate a value suitable for use in [View.setId].
         * This value will not collide with ID values generated at build time by aapt for R.id.
         *
         * @return a generated ID value, 432432532 if none could be reserved
         */
        fun generateViewIdSdk17Under(): Int {
            // Runs at most 11 attempts (0..10 inclusive), each retrying after losing a
            // compare-and-set race to another thread, before falling back to the fixed value
            // below.
            for (i in 0..10) {
                val result = sNextGeneratedId.get()
                // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
                var newValue = result + 1
                // For example, a result of 0x00FFFFFF gives 0x01000000, which is reset to 1.
                if (newValue > 0x00FFFFFF) newValue = 1 // Roll over to 1, not 0.
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    // Hands out the old value; the counter now holds the next one.
                    return result
                }
            }
            return 432432532
        }
    }

    /**
     * Gaps in dp, converted through dpToPx in rearrangeViews; under showType 0 the tab count picks
     * which one applies.
     */
    var GAP_BETWEEN_TAB_SIX_OR_MORE = 20
    var GAP_BETWEEN_TAB_FIVE_OR_LESS = 27
    var GAP_BETWEEN_TAB_FOUR_OR_LESS = 37
    var MIN_HORITONTAL_MARGIN = 15

    var MIN_VERTICAL_MARGIN = 0 //dp
    /**
     * When non-null, replaces MIN_VERTICAL_MARGIN for the top padding only; BOTTOM_MARGIN does the
     * same for the bottom.
     */
    var TOP_MARGIN: Int? = null
    var BOTTOM_MARGIN: Int? = null


    var viewPager: ViewPager? = null

    /**
     * Only one listener is held at a time.
     */
    var onTabSelectedListener: OnANTabSelectedListener? = null
    var items = ArrayList<ANTabBarItem>()

    /**
     * The sole direct child of the scroll view; the divider and every tab view are recreated
     * inside it on each rebuild.
     */
    val constraintLayout = ConstraintLayout(context)

    /**
     * Replaced by a new view on every rearrangeViews call; a change to dividerShown takes effect
     * only at the next rebuild.
     */
    var divider: View? = null
    var dividerShown = false

    init {
        addView(constraintLayout, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ))
    }


    fun setupWithViewPager(viewPager: ViewPager, smoothScroll: Boolean = true, updateAdapter: Boolean= false) {
        this.viewPager = viewPager
    }

    interface OnANTabSelectedListener {
        fun onTabSelected(tab: ANTabBarItem)
        fun onTabUnselected(tab: ANTabBarItem)
        fun onTabReselected(tab: ANTabBarItem)
    }

    fun addOnTabSelectedListener(listener: OnANTabSelectedListener) {
        // Overwrites any earlier listener rather than adding a second one.
        this.onTabSelectedListener = listener
    }

    fun addTabBarItem(tabBarItem: ANTabBarItem) {
        items.add(tabBarItem)
        rearrangeViews()
    }

    fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        // The result is truncated, not rounded: 15 dp at density 2.75 gives 41.25, so 41 px.
        return (dp.toFloat() * density).toInt()
    }

    /**
     * Compares with ==, and ANTabBarItem does not override equals, so this matches the same
     * instance only; returns -1 when the item is absent.
     */
    fun getIndexAt(tab: ANTabBarItem): Int {
        for (i in 0 until items.size)
            if (items[i] == tab) return i

        return -1
    }

    fun isVisible(): Boolean {
        // With zero or one item the bar reports false, and rearrangeViews sets it to GONE.
        return items.size > 1
    }

    /**
     * Every assignment rebuilds all tab views, even when the value is unchanged.
     */
    var selectedItem: ANTabBarItem? = null
        set(value) {
            field = value
            rearrangeViews()
        }

    /**
     * When true, unselected titles are drawn bold as well.
     */
    var selectedBold = false

    /**
     * Layout inflated for each tab; it must contain TabBarIds.tabTitle, and also
     * TabBarIds.tabIndicator while indicatorShown is true.
     */
    var customTabViewRedId: Int = TabBarLayouts.defaultTabView
    /**
     * 0 sizes gaps by tab count, 2 stretches tabs evenly over the width, and any other value packs
     * tabs at the start with the smallest gap.
     */
    var showType: Int = 0

    var indicatorShown = true

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The first pass measures without stale tabs so that measuredWidth is known to
        // rearrangeViews; the second pass measures the rebuilt tabs.
        constraintLayout.removeAllViews()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        rearrangeViews()

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }

    private fun createTabView(tabName: String): View {
        val view = View.inflate(context, customTabViewRedId, null)
        val title: TextView = view.findViewById(TabBarIds.tabTitle)
        title.text = tabName
        // A transparent background lets the bar's own color show behind each tab.
        view.setBackgroundColor(Color.TRANSPARENT)
        return view
    }

    private fun createTabView(tabName: String, resId: Int): View {
        val view = View.inflate(context, resId, null)
        val title: TextView = view.findViewById(TabBarIds.tabTitle)
        title.text = tabName
        return view
    }

    fun rearrangeViews() {
        // The bar is hidden for zero or one item, but the layout below is still rebuilt.
        visibility = if (isVisible()) VISIBLE else GONE

        // This is 0 before the first measure pass, so the width-based sizing below yields 0 until
        // onMeasure has run.
        val width = measuredWidth
        constraintLayout.minWidth = width
        constraintLayout.removeAllViews()

        setBackgroundColor(resources.getColor(EditBirthdayBindingBase.tabBarBackground))

        val divider = View(context)
        // New ids are generated on every rebuild, since all previous children were removed.
        divider.id = Companion.generateViewId()
        divider.setBackgroundColor(divider.resources.getColor(EditBirthdayBindingBase.dividerColor))
        // This first set pins only the divider: 1 px high, on the bottom edge, spanning the full
        // width.
        var constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.constrainHeight(divider.id, 1)
        constraintSet.connect(divider.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(divider.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        constraintSet.connect(divider.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        constraintLayout.addView(divider)
        constraintSet.applyTo(constraintLayout)
        divider.visibility = if (dividerShown) View.VISIBLE else View.INVISIBLE
        this.divider = divider

        val list = arrayListOf<Int>()
        items.forEach { item ->
            val tabView = createTabView(item.name)
            // The slug is stored as the view tag, so a tab view can be found by slug.
            tabView.setTag(item.slug)
            tabView.id = Companion.generateViewId()
            list.add(tabView.id)
            constraintLayout.addView(tabView)
            // The click handler captures the item itself, not its position, so it still selects
            // the right item if the list order changes later.
            tabView.setOnClickListener {
                selectTab(item)

            }

            if (showType == 2) {
                val tabWrapper = tabView.findViewById<ViewGroup>(TabBarIds.tabWrapper)
                // For example, a width of 1080 px, 15 dp = 45 px at density 3, and 3 items give
                // (1080 - 90) / 3 = 330 px minimum per tab.
                if (tabWrapper != null) tabWrapper.minimumWidth = (width - (dpToPx(MIN_HORITONTAL_MARGIN)*2))/items.size
            }

            if (selectedItem == item) {
                val title = tabView.findViewById<TextView>(TabBarIds.tabTitle)
                title.setTypeface(title.typeface, Typeface.BOLD)
                title.setTextColor(title.resources.getColor(EditBirthdayBindingBase.selectedTabTextColor))
                if (indicatorShown) {
                    val titleIndicator = tabView.findViewById<View>(TabBarIds.tabIndicator)
                    titleIndicator.visibility = View.VISIBLE
                }

            } else {
                val title = tabView.findViewById<TextView>(TabBarIds.tabTitle)
                if (!selectedBold)
                    title.setTypeface(title.typeface, Typeface.NORMAL)
                else title.setTypeface(title.typeface, Typeface.BOLD)
                title.setTextColor(title.resources.getColor(EditBirthdayBindingBase.unselectedTabTextColor))
                if (indicatorShown) {
                    val titleIndicator = tabView.findViewById<View>(TabBarIds.tabIndicator)
                    titleIndicator.visibility = View.INVISIBLE
                }
            }
        }

        // Cloning after the tabs were added keeps the divider's constraints and adds the tab
        // constraints on top of them.
        constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)

        // TOP_MARGIN / BOTTOM_MARGIN override the shared vertical margin when set
        val height = dpToPx(MIN_VERTICAL_MARGIN)
        // For example, TOP_MARGIN 8 at density 2 gives 16 px of top padding, while the bottom
        // falls back to MIN_VERTICAL_MARGIN, 0 px.
        val topM = TOP_MARGIN?.let {dpToPx(it)} ?: height
        val bottomM = BOTTOM_MARGIN?.let {dpToPx(it)} ?: height
        setPadding(0, topM, 0, bottomM)

        // viewItemMargin is the gap before every tab after the first; horizontalMargin is the
        // outer margin at the first and last tab.
        var viewItemMargin = 0
        var horizontalMargin = dpToPx(MIN_HORITONTAL_MARGIN)
        for (i in 0 until list.size) {
            if (showType == 0) {
                // One or two tabs get no outer margin and split the width: 1080 px over 2 tabs
                // gives each a minimum of 540 px.
                if (list.size <= 2) {
                    horizontalMargin = 0
                    val myView = constraintLayout.getViewById(list[i])
                    myView.minimumWidth = width/list.size
                } else if (list.size <= 4) {
                    // Chain style 1 is ConstraintSet.CHAIN_SPREAD_INSIDE and 2 is CHAIN_PACKED; a
                    // horizontal bias of 0 pushes a packed chain to the start.
                    constraintSet.setHorizontalChainStyle(list[i], 1)
                    viewItemMargin = dpToPx(GAP_BETWEEN_TAB_FOUR_OR_LESS)
                } else if (list.size <= 5) {
                    constraintSet.setHorizontalChainStyle(list[i], 2)
                    viewItemMargin = dpToPx(GAP_BETWEEN_TAB_FIVE_OR_LESS)
                } else {
                    constraintSet.setHorizontalChainStyle(list[i], 2)
                    constraintSet.setHorizontalBias(list[i], 0.0f)
                    viewItemMargin = dpToPx(GAP_BETWEEN_TAB_SIX_OR_MORE)
                }
            } else if (showType == 2) {
                constraintSet.setHorizontalChainStyle(list[i], 1)
                viewItemMargin = 0
            } else {
                constraintSet.setHorizontalChainStyle(list[i], 2)
                constraintSet.setHorizontalBias(list[i], 0.0f)
                viewItemMargin = dpToPx(GAP_BETWEEN_TAB_SIX_OR_MORE)
            }
            // Every tab spans the parent's full height.
            constraintSet.connect(list[i], ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            constraintSet.connect(list[i], ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)

            if (i == 0) {
                // With a single tab, only this start link is made, so the tab sits at the start
                // and relies on its minimum width.
                constraintSet.connect(list[i], ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, horizontalMargin)
            } else if (i == list.size - 1) {
                // Linking both neighbours in each direction is what makes ConstraintLayout treat
                // the tabs as a chain.
                constraintSet.connect(list[i - 1], ConstraintSet.END, list[i], ConstraintSet.START, 0)
                constraintSet.connect(list[i], ConstraintSet.START, list[i - 1], ConstraintSet.END, viewItemMargin)
                // The last tab closes the chain against the parent's end.
                constraintSet.connect(list[i], ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, horizontalMargin)
            } else {
                constraintSet.connect(list[i - 1], ConstraintSet.END, list[i], ConstraintSet.START, 0)
                constraintSet.connect(list[i], ConstraintSet.START, list[i - 1], ConstraintSet.END, viewItemMargin)
            }
        }
        constraintSet.applyTo(constraintLayout)
    }

    fun selectTab(tab: ANTabBarItem) {
        val previousItem = selectedItem
        // Tapping the current tab only fires onTabReselected, without a rebuild.
        if (previousItem == tab) {
            if (previousItem != null) {
                onTabSelectedListener?.onTabReselected(tab)
            }
        } else {
            // The setter rebuilds the views before the listener callbacks, so listeners observe
            // the new styling.
            selectedItem = tab
            if (previousItem != null) {
                onTabSelectedListener?.onTabUnselected(previousItem)
            }
            onTabSelectedListener?.onTabSelected(tab)
        }
    }

    fun getTabAt(position: Int): ANTabBarItem? {
        // An out-of-range position returns null instead of throwing.
        if (position >= 0 && position < items.size) {
            return items[position]
        } else return null
    }

    fun removeAllTabBarItems() {
        // With the list empty, isVisible is false, so the rebuild also hides the bar.
        items.clear()
        rearrangeViews()
    }

}
