/*
 * A vertical list that shows each item as one line of text, using the platform's
 * simple_list_item_1 row and the item's toString. setup must run before items are submitted, since
 * it installs the tag, the layout manager and the adapter.
 */
package com.evnetra.hellobot.guide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseListAdapter

/**
 * The list of a guide's lines, one text row each. setup gives it its adapter; the lines come from
 * the binding (ViewBindings.submitFixedList).
 */
class GuideRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    fun setup(inflater: LayoutInflater, tag: String) {
        this.tag = tag
        layoutManager = LinearLayoutManager(context)
        adapter = LineAdapter(inflater)
    }

    private class LineHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    private class LineAdapter(private val inflater: LayoutInflater) :
        BaseListAdapter<Any?, LineHolder>(LineDiff) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineHolder =
            LineHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

        override fun onBindViewHolder(holder: LineHolder, position: Int) {
            // A null item shows as empty text.
            holder.text.text = getItem(position)?.toString()
        }
    }

    /**
     * Items are compared by equality for both identity and content, so two equal lines count as
     * the same row and an unchanged list causes no rebinding.
     */
    private object LineDiff : DiffUtil.ItemCallback<Any?>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
