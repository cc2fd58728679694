/*
 * Gives a ListAdapter a diff callback that first compares runtime classes and otherwise delegates
 * to an optional caller-supplied callback. If that callback is null, every same-class pair counts
 * as a different item with changed contents and no payload.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class DiffCallbackAdapter(diffCallback: DiffUtil.ItemCallback<Any>?) :
    ListAdapter<Any, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Any>() {
        // Items of different classes are never treated as the same
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem::class.java != newItem::class.java) {
                false
            } else {
                diffCallback?.areContentsTheSame(oldItem, newItem) == true
            }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem::class.java != newItem::class.java) {
                false
            } else {
                diffCallback?.areItemsTheSame(oldItem, newItem) == true
            }

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? =
            if (oldItem::class.java != newItem::class.java) {
                // For mismatched classes, the payload is the Boolean false rather than null.
                false
            } else {
                diffCallback?.getChangePayload(oldItem, newItem)
            }
    })
