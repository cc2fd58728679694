package adapter

import android.view.ViewGroup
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
    private val creators: Map<Int, (ViewGroup) -> RecyclerView.ViewHolder>
) : ItemListAdapter<Any?, RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int = viewTypeMapper(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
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

        fun viewTypeOf(mapper: (Any?) -> Int) = apply { viewTypeMapper = mapper }

        fun setViewTypeMapper(mapper: (Any?) -> Int) = viewTypeOf(mapper)

        fun addViewHolder(viewType: ItemViewType<*>) = apply { creators[viewType.value] = viewType.holderGenerator }

        fun addCreator(creator: ViewHolderCreator) = apply { creators[creator.viewType] = creator::create }

        fun build() = MultiTypeAdapter(viewTypeMapper, HashMap(creators))
    }
}
