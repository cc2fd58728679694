/*
 * Shows tag chips in a horizontally scrolling strip, either as one row or, when toggled, wrapped
 * into several rows. rearrangeViews discards and re-inflates every chip into the single
 * ConstraintLayout child, links them with a ConstraintSet and sets rowCount and selectedIdPos.
 * onMeasure runs it between two measure passes so that it wraps against the current width, and
 * onLayout then scrolls to selectedIdPos. Chip clicks go through selectTab, which sets
 * selectedItem (and so scrolls to it), restyles the old and new items and notifies the single
 * listener.
 */
package com.braroto.oss.barista.tabs

import vellezo.core.R
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import java.util.concurrent.atomic.AtomicInteger

class ANTagListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HorizontalScrollView(context, attrs, defStyleAttr) {
    private val DEFAULT_HEIGHT_WITH_TEXT_ICON = 72
    val DEFAULT_GAP_TEXT_ICON = 8
    private val DEFAULT_HEIGHT = 48
    private val TAB_MIN_WIDTH_MARGIN = 56
    private val MIN_INDICATOR_WIDTH = 24

    /**
     * These values are in dp and are converted with dpToPx wherever they are used.
     */
    var MIN_VERTICAL_MARGIN = 8
    var MIN_HORITONTAL_MARGIN = 10
    var GAP_BETWEEN_BUTTON = 4
    val FIXED_WRAP_GUTTER_MIN = 16

    private val INVALID_WIDTH = -1

    /**
     * When null, rearrangeViews uses MIN_VERTICAL_MARGIN for the space above the first row or
     * below the last chip.
     */
    var TOP_MARGIN: Int? = null
    var BOTTOM_MARGIN: Int? = null


    val constraintLayout = ConstraintLayout(context)

    /**
     * Index i holds the chip for items[i]; the list is rebuilt on every rearrangeViews.
     */
    var tabBarViews = ArrayList<View>()
    var rowViews = ArrayList<ConstraintLayout>()

    /**
     * Counts the rows from the last rearrangeViews: 0 with no items, and 1 whenever toggled is
     * false.
     */
    var rowCount = 0
    var lastPosition = 0

    var items = ArrayList<ANTagItem>()

    var multiline = true



    /**
     * The setter only scrolls; restyling the chips is left to selectTab or rearrangeViews.
     */
    var selectedItem: ANTagItem? = null
        set(value) {
            field = value
            scrollToSelected()
        }

    var toggleButton: ToggleButton? = null
    var wrapper: View? = null

    /**
     * When false, rearrangeViews resets the selected chip to normal weight after select() has
     * styled it.
     */
    open var selectedBold = false


    var onTagSelectedListener: OnANTagSelectedListener? = null

    /**
     * Every change rebuilds the layout, switching between wrapped rows and a single row.
     */
    var toggled: Boolean = false
        set(b) {
            field = b
            rearrangeViews()
        }

    /**
     * Holds the selected chip's offset in its row, as computed in rearrangeViews, and is applied
     * as scrollX in onLayout.
     */
    var selectedIdPos = -1

    init {
        addView(constraintLayout, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        selectedIdPos = -1
    }


    var mOnScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null


    private fun createTagView(tabName: String): View {
        return View.inflate(context, R.layout.view_tag_item, null).also {
            with(it.findViewById<TextView>(R.id.tag_name)) {
                text = tabName

            }
        }
    }


    /**
     * Replaces any earlier listener, because only one is held.
     */
    fun addOnTagSelectedListener(listener: OnANTagSelectedListener) {
        onTagSelectedListener = listener
    }

    /**
     * Each call re-inflates all chips through rearrangeViews.
     */
    fun addTabBarItem(tabBarItem: ANTagItem) {
        items.add(tabBarItem)
        rearrangeViews()
    }
    /**
     * Uses the measured size, so the view must already have been measured.
     */
    internal fun calculateRectOnScreen(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        return Rect(left, top, left + view.measuredWidth,
            top + view.measuredHeight)
    }

    /**
     * Example: with the strip at screen x 0, scrollX 100 and the view at screen x 50, the result
     * is |0 − 150| = 150.
     */
    internal fun HorizontalScrollView.computeDistanceToView(view: View): Int {
        return Math.abs(calculateRectOnScreen(this).left - (scrollX + calculateRectOnScreen(view).left))
    }

    /**
     * Truncates, so 10 dp at density 2.75 gives 27 px.
     */
    fun dpToPx(dp: Int): Int {
        val displayMetrics = resources.displayMetrics
        return (dp * displayMetrics.density).toInt()
    }


    /**
     * Uses ==, which for ANTagItem is identity because the class does not override equals.
     */
    fun getIndexAt(tab: ANTagItem): Int {
        var i = 0
        for (l in items) {
            if (l == tab) return i
            i++
        }
        return -1
    }


    fun getTabAt(position: Int): ANTagItem? = if (position < 0 || position >= items.size) null else items[position]

    /**
     * Reads child 0, the constraintLayout added in init, and compares its width with the strip's
     * width.
     */
    val isMultiline : Boolean
        get() {
            return (measuredWidth < getChildAt(0).measuredWidth || rowCount > 1)
        }

    val isVisible: Boolean
        get() = items.size > 1

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        scrollX = selectedIdPos
    }


    /**
     * The first measure, taken with the chips removed, supplies measuredWidth for rearrangeViews
     * to wrap against; the second measure sizes the rebuilt chips.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        constraintLayout.removeAllViews()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        rearrangeViews()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    }


    fun rearrangeViews() {
        // minWidth keeps the container at least as wide as the strip.
        var maxWidth = measuredWidth
        constraintLayout.minWidth = maxWidth


        val constraints = ConstraintSet()

        constraintLayout.removeAllViews()

        val nameView = ArrayList<Int>()

        tabBarViews.clear()
        var selectedId = -1
        for (l in items) {
            val view = createTagView(l.name)
            view.tag = l.slug
            // Chips are new on each pass, so each one gets a fresh id.
            view.id = ANTagListView.generateViewId()
            l.view = view
            nameView.add(view.id)
            with(constraintLayout){
                addView(view)
                tabBarViews.add(view)

                view.setOnClickListener { selectTab(l) }

            }


            // select() may set weight 500, and the block below then overrides it with NORMAL or
            // BOLD.
            if (selectedItem == l) {
                l.select()

                selectedId = view.id
                view.findViewById<TextView>(R.id.tag_name).apply {

                    if (!selectedBold) setTypeface(typeface, Typeface.NORMAL) else setTypeface(typeface,
                        Typeface.BOLD)

                }

            } else {
                l.unselect()
                view.findViewById<TextView>(R.id.tag_name).apply {

                    setTypeface(typeface, Typeface.NORMAL)

                }
            }
        }

        // The set is cloned only after every chip has been added, so each id has an entry before
        // it is connected.
        constraints.clone(constraintLayout)


        val extra = 0
        var currentWidth = 0
        var h = 0
        val verticalMargin = dpToPx(MIN_VERTICAL_MARGIN)
        val topMargin = if (TOP_MARGIN == null) verticalMargin else dpToPx(TOP_MARGIN!!)
        val bottomMargin = if (BOTTOM_MARGIN == null) verticalMargin else dpToPx(BOTTOM_MARGIN!!)
        val horizontalMargin = dpToPx(MIN_HORITONTAL_MARGIN)
        val betweenButtonGap = dpToPx(GAP_BETWEEN_BUTTON)


        // id of the first tag in the current row
        var firstBtnId = 0

        // Example, toggled, with measuredWidth 300, margin 10, gap 4 and chip widths 120, 120 and
        // 80: chip 0 opens row 1 at 130; chip 1 fits (130 + 120 ≤ 300) and brings the total to
        // 254; chip 2 fails (254 + 80 = 334) and opens row 2 at 90.
        for (o in nameView.indices) {

            // Style 2 is ConstraintSet.CHAIN_PACKED, and a bias of 0 packs the chain at the start.
            constraints.setHorizontalChainStyle(nameView[o], 2)
            constraints.setHorizontalBias(nameView[o], 0f)
            // A spec of 0 is UNSPECIFIED, which gives the chip's natural width.
            tabBarViews[o].measure(0, 0)
            val width = tabBarViews[o].measuredWidth

            maxWidth = if (h == 1) measuredWidth else measuredWidth

            // For chip 0 this gives −horizontalMargin; for a later chip it gives the widths and
            // gaps of the chips before it in the row.
            if (nameView[o] == selectedId) {
                selectedIdPos = currentWidth - horizontalMargin
            }

            // When toggled, a tag that does not fit the current row starts a new row
            if (o != 0 && (!toggled || currentWidth + width <= maxWidth)) {
                // Aligning each chip's top with the row's first chip keeps the row on one line.
                constraints.connect(nameView[o], ConstraintSet.TOP, firstBtnId, ConstraintSet.TOP, 0)
                constraints.connect(nameView[o], ConstraintSet.START, nameView[o - 1], ConstraintSet.END, betweenButtonGap)
                currentWidth += betweenButtonGap + width
            } else {
                ++h
                if (o == 0) {
                    constraints.connect(nameView[o], ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, topMargin)
                } else {
                    // Each new row sits below the previous row's first chip, so the row spacing
                    // follows that chip's height.
                    constraints.connect(nameView[o], ConstraintSet.TOP, firstBtnId, ConstraintSet.BOTTOM, betweenButtonGap)
                }
                constraints.connect(nameView[o], ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, horizontalMargin)
                firstBtnId = nameView[o]
                currentWidth = horizontalMargin + width + extra
            }


            // childCount equals nameView.size here, so this matches only the last chip, whose
            // bottom link gives the container its height.
            if (o == constraintLayout.childCount - 1) {

                constraints.connect(nameView[o], ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, bottomMargin)

                if (!toggled) {

                    // Without toggling, this end link closes the single row's chain so that the
                    // container spans every chip plus the margin.
                    constraints.connect(nameView[o], ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, horizontalMargin)
                }
                currentWidth += horizontalMargin
            }
        }
        rowCount = h
        constraints.applyTo(constraintLayout)

        // currentWidth is now the width of the last row, including both margins.
        toggleButton?.visibility = if (rowCount > 1 || getMeasuredWidth() < currentWidth) View.VISIBLE else View.GONE
        requestLayout()
    }


    fun removeAllTabBarItems() {
        items.clear()
        rearrangeViews()
    }


    /**
     * Does nothing when toggled or when the item has no view. If the chip is at or past scrollX
     * and doSmoothly is false, it scrolls just far enough to show the chip's right edge plus the
     * margin. Otherwise it puts the chip's left edge one margin from the start. Example: with a
     * 300-wide strip at scrollX 0 and a chip at x 280 that is 60 wide, the target is 280 + 60 + 10
     * − 300 = 50.
     */
    fun scrollToSelected(doSmoothly: Boolean = false) {
        selectedItem?.view?.run {
            val left = x.toInt()

            if (!toggled) {
                if (left >= this@ANTagListView.scrollX && !doSmoothly) {
                    if (left + measuredWidth + dpToPx(MIN_HORITONTAL_MARGIN) > this@ANTagListView.scrollX + this@ANTagListView.measuredWidth) {
                        smoothScrollTo(left + measuredWidth + dpToPx(MIN_HORITONTAL_MARGIN) - this@ANTagListView.measuredWidth, 0)
                    } else {
                        smoothScrollTo(this@ANTagListView.scrollX, 0)
                    }
                } else {
                    smoothScrollTo(left - dpToPx(MIN_HORITONTAL_MARGIN), 0)
                }
            }
        }

    }


    fun HorizontalScrollView.scrollToView(view: View) {
        scrollTo(computeDistanceToView(view), 0)
    }


    /**
     * Choosing the current item again only fires onTagReselected. Otherwise the new item is stored
     * first, which scrolls to it; then the old item is unselected and reported, and the new one is
     * selected and reported.
     */
    fun selectTab(item: ANTagItem) {
        val selectedItem = this.selectedItem
        if (selectedItem == item) {
            if (selectedItem != null) {
                onTagSelectedListener?.onTagReselected(item)
            }
        } else {
            this.selectedItem = item
            if (selectedItem != null) {
                selectedItem.unselect()
                onTagSelectedListener?.onTagUnselected(selectedItem)
            }
            item.select()
            onTagSelectedListener?.onTagSelected(item)
        }
    }



    interface OnANTagSelectedListener {
        fun onTagReselected(tab: ANTagItem)
        fun onTagSelected(tab: ANTagItem)
        fun onTagUnselected(tab: ANTagItem)
    }

    companion object {
        val sNextGeneratedId = AtomicInteger(1)
        /**
         * View.generateViewId returns ids that do not clash with ids generated at build time.
         */
        fun generateViewId(): Int {
            return View.generateViewId()
        }

        /**
         * Hands out ids from 1 to 0x00FFFFFF and wraps back to 1. It retries the compare-and-set
         * up to 11 times when another thread changes the counter first, and returns a fixed number
         * if every attempt fails.
         */
        fun generateViewIdSdk17Under(): Int {
            for (attempt in 0 until 11) {
                val result = sNextGeneratedId.get()
                var newValue = result + 1
                if (newValue > 0x00FFFFFF) {
                    newValue = 1
                }
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result
                }
            }
            return 432432532
        }
    }
}
