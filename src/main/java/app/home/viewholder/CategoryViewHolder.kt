/*
 * Binds a CategoryItem row and turns taps on the whole row into a callback on the
 * CategoryClickListener declared here. Each bind stores the item in the binding and installs a new
 * click listener on the root, which replaces the previous one. A recycled holder therefore reports
 * the item it was last bound to. The companion supplies the inflating creator and a diff callback
 * keyed on seq.
 */
package app.home.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import listener.ItemEventListener
import com.evnetra.hellobot.home.model.CategoryItem

class CategoryViewHolder(private val binding: CategoryItemBinding, event: ItemEventListener) : AutoBindViewHolder<Any>(binding.root, event) {

    private fun bindWithClick(item: CategoryItem) {
        binding.item = item

        // The lambda captures this bind's item rather than reading the adapter position. A click
        // reports the item shown at bind time, even if the list has shifted since then.
        binding.root.setOnClickListener { onItemClick(item, it) }
    }

    /**
     * getEvent must resolve to a CategoryClickListener; the view argument is not used.
     */
    private fun onItemClick(item: CategoryItem, view: View) {
        getEvent<CategoryClickListener>().onCategoryClick(item)
    }

    fun bind(item: CategoryItem) = bindWithClick(item)

    override fun bind(data: Any) {
        bind(data as CategoryItem)
    }

    interface CategoryClickListener : ItemEventListener {
        fun onCategoryClick(item: CategoryItem)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CategoryItem>() {
            // seq is the identity: items with equal seq are treated as the same row, and equals
            // then decides whether that row is rebound.
            override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean =
                oldItem.seq == newItem.seq

            override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem): Boolean =
                oldItem == newItem
        }

        private val CREATOR: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> CategoryViewHolder = { parent, event, _ ->
            CategoryViewHolder(CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), event)
        }

        fun getDiffCallback(): DiffUtil.ItemCallback<CategoryItem> = DIFF_CALLBACK
        fun getCreator(): (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> CategoryViewHolder = CREATOR
    }

}
