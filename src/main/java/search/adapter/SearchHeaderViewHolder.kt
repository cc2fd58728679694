/*
 * Shows a search result header row by putting its title string resource id into the data binding.
 * The companion object holds a DiffUtil callback for headers and a factory function. The adapter
 * calls the factory to inflate the layout and build a holder. It then calls the untyped bind,
 * which casts the item to SearchHeader and passes it on to the typed bind.
 */
package search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchHeaderItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.search.model.SearchResultItem
import listener.ItemEventListener

class SearchHeaderViewHolder(
    private val binding: SearchHeaderItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<SearchResultItem.SearchHeader>() {

            override fun areItemsTheSame(
                oldItem: SearchResultItem.SearchHeader,
                newItem: SearchResultItem.SearchHeader
            ): Boolean {
                // Identity is full equality, so a header whose content changed counts as a
                // different item and is removed and inserted rather than updated in place.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: SearchResultItem.SearchHeader,
                newItem: SearchResultItem.SearchHeader
            ): Boolean {
                return oldItem == newItem
            }

        }

        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> SearchHeaderViewHolder = ViewHolderFactory
    }

    override fun bind(item: Any?) {
        // A ClassCastException is thrown if an item of any other type is bound to this holder.
        bind(item as SearchResultItem.SearchHeader)
    }

    fun bind(item: SearchResultItem.SearchHeader) {
        bindTitleRes(item.titleRes)
    }

    private fun bindTitleRes(titleRes: Int) {
        binding.setTitleRes(titleRes)
    }

    object ViewHolderFactory : (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> SearchHeaderViewHolder {

        override fun invoke(parent: ViewGroup, event: ItemEventListener, viewHolder: RecyclerView.RecycledViewPool): SearchHeaderViewHolder {
            val context: Context = parent.context
            val inflater = LayoutInflater.from(context)
            // attachToRoot is false because the RecyclerView adds the item view itself.
            val binding = SearchHeaderItemBinding.inflate(inflater, parent, false)
            return SearchHeaderViewHolder(binding, event)
        }
    }
}
