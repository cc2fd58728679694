/*
 * The Builder gathers a view type mapper, holder creators keyed by view type and an optional diff
 * callback; build copies the creators, so later Builder calls don't reach an adapter already
 * built. Without a mapper every item gets view type 0. Holders that are BaseViewHolder are bound
 * and told when they are recycled or detached; others are only created.
 */
package adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemViewType
import app.ui.viewholder.BaseViewHolder
import base.ViewHolderCreator

/**
 * A list of items of several kinds: the view type mapper gives each item its view type, and the
 * holder registered for that view type shows it. The items are set with setItems (the bindings'
 * submitAdapterList).
 */
class MultiTypeAdapter private constructor(
    private val viewTypeMapper: (Any?) -> Int,
    private val creators: Map<Int, (ViewGroup) -> RecyclerView.ViewHolder>,
    private val diffCallback: DiffUtil.ItemCallback<Any>?
) : ItemListAdapter<Any?, RecyclerView.ViewHolder>() {

    /** With a diff callback, only the rows that changed are redrawn; without one, the whole list. */
    override fun setItems(list: List<Any?>) {
        val callback = diffCallback ?: return super.setItems(list)
        // The old rows are copied first, because the diff still needs them after items holds the
        // new ones.
        val oldItems = ArrayList(items)
        items.clear()
        items.addAll(list)
        // The diff is computed on the calling thread, and its updates are dispatched after items
        // is replaced, so RecyclerView rebinds against the new rows.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldItems.size

            override fun getNewListSize(): Int = list.size

            override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
                // Nulls are settled here, as the item callback takes non-null items only: two
                // nulls count as the same item with the same contents, and a null and a non-null
                // never do.
                val old = oldItems[oldPosition] ?: return list[newPosition] == null
                val new = list[newPosition] ?: return false
                return callback.areItemsTheSame(old, new)
            }

            override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
                val old = oldItems[oldPosition] ?: return list[newPosition] == null
                val new = list[newPosition] ?: return false
                return callback.areContentsTheSame(old, new)
            }
        }).dispatchUpdatesTo(this)
    }

    override fun getItemViewType(position: Int): Int = viewTypeMapper(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A type the mapper answers with no creator registered throws IllegalArgumentException
        // when its first row is created.
        val creator = creators[viewType] ?: throw IllegalArgumentException("no view holder for view type $viewType")
        return creator(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BaseViewHolder)?.bindItem(items[position] ?: return)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? BaseViewHolder)?.onRecycled()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? BaseViewHolder)?.onDetached()
    }

    class Builder {
        private var viewTypeMapper: (Any?) -> Int = { 0 }
        private val creators = HashMap<Int, (ViewGroup) -> RecyclerView.ViewHolder>()
        private var diffCallback: DiffUtil.ItemCallback<Any>? = null

        fun viewTypeOf(mapper: (Any?) -> Int) = apply { viewTypeMapper = mapper }

        fun setViewTypeMapper(mapper: (Any?) -> Int) = viewTypeOf(mapper)

        /**
         * Registering a view type again, through either method, replaces the earlier creator.
         */
        fun addViewHolder(viewType: ItemViewType<*>) = apply { creators[viewType.value] = viewType.holderGenerator }

        fun addCreator(creator: ViewHolderCreator) = apply { creators[creator.viewType] = creator::create }

        /** Compares the items with [callback]; every item set must be of the callback's type. */
        @Suppress("UNCHECKED_CAST")
        fun setDiffCallback(callback: DiffUtil.ItemCallback<*>) = apply { diffCallback = callback as DiffUtil.ItemCallback<Any> }

        fun build() = MultiTypeAdapter(viewTypeMapper, HashMap(creators), diffCallback)
    }
}
