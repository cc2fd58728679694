/*
 * Shows the "more" button row below a search section. Its label depends on the search tab the item
 * refers to, isShowButton decides whether it is enabled, and a click reports that tab to the
 * listener. The factory inflates the binding and builds the holder. The ItemEventListener passed
 * in must also implement the nested Listener interface, because the click handler casts to it. The
 * untyped bind casts its item to SearchMoreButton before binding.
 */
package search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchMoreButtonItemBinding
import com.evnetra.app.ui.list.adapter.AutoBindViewHolder
import com.evnetra.hellobot.R
import com.evnetra.hellobot.search.model.SearchResultItem
import com.evnetra.hellobot.search.viewmodel.SearchResultViewModel.SearchTab
import listener.ItemEventListener

class SearchMoreButtonViewHolder(
    private val binding: SearchMoreButtonItemBinding,
    event: ItemEventListener
) : AutoBindViewHolder<Any>(binding.root, event) {

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<SearchResultItem.SearchMoreButton>() {

            override fun areItemsTheSame(
                oldItem: SearchResultItem.SearchMoreButton,
                newItem: SearchResultItem.SearchMoreButton
            ): Boolean {
                // Both checks use full equality, so a change to isShowButton or searchTab makes
                // the row count as a different item.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: SearchResultItem.SearchMoreButton,
                newItem: SearchResultItem.SearchMoreButton
            ): Boolean {
                return oldItem == newItem
            }

        }

        val factory: (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> SearchMoreButtonViewHolder = ViewHolderFactory
    }


    override fun bind(item: Any?) {
        bind(item as SearchResultItem.SearchMoreButton)
    }

    fun bind(item: SearchResultItem.SearchMoreButton) {
        bindButton(item)
    }

    private fun bindButton(button: SearchResultItem.SearchMoreButton) {
        with(binding) {
            // Only the Friends and Skill tabs have a label. Any other tab, or a missing context,
            // gives a null title.
            val title: String? = when (button.searchTab) {
                is SearchTab.Friends -> context?.resources?.getString(R.string.search_screen_label_friends)
                is SearchTab.Skill -> context?.resources?.getString(R.string.search_screen_label_skill)

                else -> null
            }
            setTitle(title)
            setEnabled(button.isShowButton)
            // The click listener is replaced on every bind, so a recycled holder always reports
            // the tab of the item it currently shows.
            moreButton.setOnClickListener { view -> onMoreClick(this@SearchMoreButtonViewHolder, button, view) }
        }
    }


    /**
     * Throws ClassCastException if the listener given to the factory does not implement Listener.
     */
    private fun onMoreClick(holder: SearchMoreButtonViewHolder, item: SearchResultItem.SearchMoreButton, view: View) {
        (holder.eventListener as Listener).onSearchTabClick(item.searchTab)
    }

    object ViewHolderFactory : (ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool) -> SearchMoreButtonViewHolder {

        override fun invoke(parent: ViewGroup, event: ItemEventListener, viewHolder: RecyclerView.RecycledViewPool): SearchMoreButtonViewHolder {
            val context: Context = parent.context
            val inflater = LayoutInflater.from(context)
            val binding = SearchMoreButtonItemBinding.inflate(inflater, parent, false)
            return SearchMoreButtonViewHolder(binding, event)
        }
    }

    /**
     * Callbacks that the adapter's listener must implement so that a "more" click can switch to
     * the matching search tab.
     */
    interface Listener : ItemEventListener {
        fun onSearchTabClick(searchTab: SearchTab)
    }
}
