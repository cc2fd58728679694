/*
 * Draws a page indicator for a RecyclerView paged by a SnapHelper. State flows one way: both the
 * scroll listener added in attach and adapterDataObserver call refresh. refresh reads the item
 * count and the snapped position again, then asks for a new measure and draw. onMeasure and onDraw
 * only read count and selected. attach does not register adapterDataObserver on the adapter, so
 * the caller has to.
 */
package com.evnetra.hellobot.chat_input.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * A row of dots, one per page of a paging RecyclerView, the current page's dot filled. It follows
 * the list's scrolling once [attach]ed and its adapter's data through [adapterDataObserver].
 * A single page shows no dots.
 */
class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val radius = 3 * density
    private val gap = 6 * density
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val normalPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    private var recyclerView: RecyclerView? = null
    private var snapHelper: SnapHelper? = null
    private var count = 0
    private var selected = 0

    /**
     * Only full changes, inserts and removals trigger a refresh; item changes and moves are not
     * observed.
     */
    val adapterDataObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = refresh()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = refresh()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = refresh()
    }

    fun attach(recyclerView: RecyclerView, snapHelper: SnapHelper) {
        this.recyclerView = recyclerView
        this.snapHelper = snapHelper
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = refresh()
        })
        refresh()
    }

    private fun refresh() {
        // Does nothing before attach, because there is no list to read.
        val list = recyclerView ?: return
        count = list.adapter?.itemCount ?: 0
        val layoutManager = list.layoutManager
        val snapView = layoutManager?.let { snapHelper?.findSnapView(it) }
        // With no snap view, or when it reports NO_POSITION (-1), the first dot is selected.
        selected = snapView?.let { layoutManager.getPosition(it) }?.takeIf { it >= 0 } ?: 0
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: five pages at density 2 give radius 6 and gap 12, so the width is 5*12 + 4*12 =
        // 108 px; with one page or none the view measures zero wide.
        val width = if (count > 1) (count * 2 * radius + (count - 1) * gap).toInt() else 0
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((2 * radius).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (count <= 1) return
        for (i in 0 until count) {
            // Dot i is centred at radius + i*(diameter + gap), so the row starts flush at the left
            // edge.
            val cx = radius + i * (2 * radius + gap)
            canvas.drawCircle(cx, height / 2f, radius, if (i == selected) selectedPaint else normalPaint)
        }
    }
}
