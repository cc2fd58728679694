/*
 * Shows the header row of the friends list: a count passed to `setSortIndex`, a sort label with a
 * popup of sort titles, and an optional beta notice. The holder keeps `sorts` and `selectedSort`
 * across binds. The chosen sort therefore outlives each item, and the popup is only set up on the
 * first bind that has sorts. Picks from the popup come back through `onSortSelected` and are
 * forwarded to the `HeaderEvent` listener.
 */
package app.friends.holder

import scrapskill.adapter.SortPopupViewHolder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evnetra.hellobot.R
import com.evnetra.hellobot.friend_profile.model.CategorySortType
import com.evnetra.hellobot.friends.model.FriendTabUiItem
import app.databinding.SortHeaderItemBinding
import listener.ItemEventListener
import util.applyColorSpan

class HeaderViewHolder(
    private val binding: SortHeaderItemBinding,
    holderEvent: ItemEventListener
) : SortPopupViewHolder<FriendTabUiItem.Header>(binding, holderEvent) {

    companion object {
        val creator: Function3<ViewGroup, ItemEventListener, RecyclerView.RecycledViewPool, HeaderViewHolder> = { parent, event, _ ->
            val inflater = LayoutInflater.from(parent.context)
            val binding = SortHeaderItemBinding.inflate(inflater, parent, false)
            HeaderViewHolder(binding, event)
        }
        val diffCallback = object : DiffUtil.ItemCallback<FriendTabUiItem.Header>() {
            // Header identity is its `chatbotCount`, so a changed count makes DiffUtil treat the
            // header as a new item rather than a content change.
            override fun areItemsTheSame(oldItem: FriendTabUiItem.Header, newItem: FriendTabUiItem.Header) =
                oldItem.chatbotCount == newItem.chatbotCount

            override fun areContentsTheSame(oldItem: FriendTabUiItem.Header, newItem: FriendTabUiItem.Header) =
                    oldItem == newItem
        }
    }

    /**
     * This is replaced on every bind, and `onSortSelected` indexes into it by popup position.
     */
    private var sorts = arrayListOf<CategorySortType>()
    /**
     * This is held by the holder, not the item. Once set, later binds keep showing its title even
     * if the new item's sorts differ.
     */
    private var selectedSort: CategorySortType? = null

    override fun bind(item: FriendTabUiItem.Header) = bindHeader(item)

    private fun bindHeader(item: FriendTabUiItem.Header) {
        sorts = item.sorts

        binding.setSortIndex(item.chatbotCount)

        // The local copy lets the nullable property be smart-cast.
        val selectedSort = this.selectedSort
        if (selectedSort != null) {
            binding.setSortLabel(selectedSort.title)
        } else if (item.sorts.isNotEmpty()) {
            this.selectedSort = item.sorts[0]

            binding.setSortLabel(item.sorts[0].title)
            val sortNames = item.sorts.map { it.title }
            showSortPopup(sortNames)
        }

        // The event listener must implement `HeaderEvent`. If `sortPopup` is null, the tap only
        // reports `onSortPopupShown`.
        binding.arrowText.setOnClickListener {
            (event as HeaderEvent).onSortPopupShown()
            sortPopup?.show()
        }

        // The beta notice passes the point string and the `red_400` color to `applyColorSpan`.
        // Non-beta headers hide the name text entirely.
        if (item.isBeta) {
            val message = binding.root.context.getString(
                R.string.friends_screen_label_aichatbot_beta)
            val messageLines = binding.root.context.getString(
                R.string.friends_screen_label_aichatbot_beta_point)
            binding.nameText.visibility = View.VISIBLE
            binding.nameText.text = message.applyColorSpan(
                messageLines, binding.root.context.getColor(R.color.red_400))
        } else {
            binding.nameText.visibility = View.GONE
        }
    }

    override fun onSortSelected(position: Int) {
        // An out-of-range position, such as 5 with two sorts, yields null, so nothing changes and
        // no event fires.
        val selectedSort = sorts.getOrNull(position)
        selectedSort?.let {
            this.selectedSort = it
            binding.setSortLabel(it.title)
            (event as HeaderEvent).onSortSelected(it)
        }
    }

    interface HeaderEvent : ItemEventListener {
        fun onSortPopupShown()
        fun onSortSelected(sort: CategorySortType)
    }
}
