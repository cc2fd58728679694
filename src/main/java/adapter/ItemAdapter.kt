/*
 * View types come from a counter shared by every ItemAdapter in the process, so adapters sharing
 * one RecycledViewPool never get each other's holders. Only holders that are AutoBindViewHolder
 * are bound and unbound here; other holders are created but left as made.
 */
package adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicInteger
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder

/**
 * A list of items of several classes. Each item gets the view type of the first registered class
 * it is an instance of; its holder is created by that type's creator and bound with the item.
 */
class ItemAdapter internal constructor(
    private val viewTypes: List<AdapterBuilder.ViewType>,
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiff(viewTypes)) {

    /** Shared with the nested lists the holders create. */
    val viewPool = RecyclerView.RecycledViewPool()

    /** This adapter's first view type: adapters that share a pool number their types apart. */
    private val firstType = nextType.getAndAdd(viewTypes.size)

    /** The number of items in the list. */
    val dataCount: Int
        get() = itemCount

    /**
     * Example: if adapters before this one took types 0 to 4 and this one lists two classes,
     * firstType is 5; an item of the second class gets 6, and onCreateViewHolder maps 6 back to
     * index 1.
     */
    override fun getItemViewType(position: Int): Int = firstType + viewTypeOf(viewTypes, getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = viewTypes[viewType - firstType]
        return type.creator(parent, type.eventListener, viewPool)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? AutoBindViewHolder<Any?>)?.bind(getItem(position))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? AutoBindViewHolder<*>)?.unbind()
    }

    private class ItemDiff(private val viewTypes: List<AdapterBuilder.ViewType>) : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val type = viewTypeOf(viewTypes, oldItem)
            // Items of different classes are never the same item, so a row whose class changes is
            // removed and inserted, not rebound; areContentsTheSame can therefore rely on both
            // items sharing a class.
            return type == viewTypeOf(viewTypes, newItem) && viewTypes[type].diffCallback.areItemsTheSame(oldItem, newItem)
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
            viewTypes[viewTypeOf(viewTypes, oldItem)].diffCallback.areContentsTheSame(oldItem, newItem)
    }

    private companion object {
        val nextType = AtomicInteger()

        fun viewTypeOf(viewTypes: List<AdapterBuilder.ViewType>, item: Any): Int {
            val type = viewTypes.indexOfFirst { it.itemClass.isInstance(item) }
            // An item whose class no type was added for throws IllegalStateException here, during
            // layout or diffing.
            check(type >= 0) { "No view type for ${item::class.java.name}" }
            return type
        }
    }
}
