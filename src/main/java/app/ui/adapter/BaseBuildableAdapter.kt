/*
 * A RecyclerView adapter that picks each item's view type through a mapper function and creates
 * holders from a table of registered ItemViewType entries. When the mapper returns an unregistered
 * value, the default type is used instead. Items come from the base adapter's list, and binding,
 * attaching and detaching are forwarded to BaseViewHolder hooks. The nested Builder collects the
 * view types, the default type and the mapper, and build() returns an adapter only when all three
 * are valid; otherwise it logs the reason and throws.
 */
package app.ui.adapter

import android.util.Log
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ItemViewType
import app.ui.viewholder.BaseViewHolder
import com.evnetra.hellobot.util.exception.CannotBuildException
import com.evnetra.hellobot.util.exception.NoViewTypeException

class BaseBuildableAdapter(
    private val defaultViewType: Int,
    private val viewTypes: SparseArray<ItemViewType<*>>,
    private val typeMapper: (Any?) -> Number
) : BaseRecyclerViewAdapter() {
    companion object {}

    /**
     * Example: if the mapper returns 7 but only 1 and 2 are registered, the position gets the
     * default type. A position past the end of the list reaches the mapper as null.
     */
    override fun getItemViewType(position: Int): Int =
        typeMapper(items.getOrNull(position))
            .toInt()
            .takeIf { viewTypes.indexOfKey(it) >= 0 } ?: defaultViewType

    fun bindViewHolder(holder: BaseViewHolder, position: Int) {
        // Positions beyond the current list are skipped instead of being bound.
        val item = items.getOrNull(position) ?: return
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Unknown types throw here. getItemViewType only yields registered values, because the
        // Builder guarantees that the default type is registered.
        val itemViewType: ItemViewType<*> = viewTypes[viewType] ?: throw NoViewTypeException(viewType)
        return itemViewType.holderGenerator(parent) as BaseViewHolder
    }

    fun attachViewHolder(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder as RecyclerView.ViewHolder)
        holder.onRecycled()
    }

    fun detachViewHolder(holder: BaseViewHolder) {
        holder.onDetached()
        super.onViewDetachedFromWindow(holder as RecyclerView.ViewHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bindViewHolder(holder as BaseViewHolder, position)
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = attachViewHolder(holder as BaseViewHolder)
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = detachViewHolder(holder as BaseViewHolder)

    class Builder<T> {
        companion object {}
        private val viewTypes = SparseArray<ItemViewType<*>>()
        // This starts at 0, so unless a type is added with default = true, build succeeds only
        // when some added type has the value 0.
        private var defaultViewType = 0
        private var mapper: ((T) -> Number)? = null

        fun addViewType(viewType: ItemViewType<*>, default: Boolean = false): Builder<T> {
            // Adding a second ItemViewType with the same value replaces the earlier entry in the
            // SparseArray.
            viewTypes.append(viewType.value, viewType)
            if (default)
                defaultViewType = viewType.value
            return this
        }

        private fun validate(): Pair<BaseBuildableAdapter?, String> {
            if (mapper == null)
                return null to "Type Mapper must not be null"
            if (viewTypes.size() == 0)
                return null to "Please add at least one view type"
            if (viewTypes.indexOfKey(defaultViewType) < 0)
                return null to "Please set the default viewType among valid types"

            val typeMapper = mapper!!
            // The cast to T is unchecked, so items are passed to the mapper without any runtime
            // type check.
            return BaseBuildableAdapter(defaultViewType, viewTypes) { typeMapper(it as T) } to "Adapter build success"
        }

        fun build(): BaseBuildableAdapter {
            val (adapter, message) = validate()
            Log.v("BaseBuildableAdapter", message)
            return adapter ?: throw CannotBuildException("Cannot build Base Buildable Adapter")
        }

        fun setMapper(mapper: (T) -> Number) = apply { this.mapper = mapper }
    }
}
