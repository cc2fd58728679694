/*
 * View holder for one gift page that nests its own grid adapter: bind copies the page into a list
 * the holder owns, hands it to the page binding and refreshes the inner grid, whose tile holders
 * each get a view model built on the shared index store and listener.
 */
package giftpage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.viewholder.BindingViewHolder
import app.chat.gift.ChatGiftItemViewModel
import app.databinding.ChatGiftItemBinding
import app.databinding.ChatGiftPageItemBinding
import app.giftskill.state.LatestIndexStore
import com.evnetra.hellobot.chat_input.model.ChatGift
import giftinput.ChatGiftListener

/**
 * One page of the gift input: up to eight gift tiles in a grid of four columns. All tiles share
 * [indexStore], so one tile is selected across all pages. With [paging] (more than one page) the
 * page leaves room at its bottom for the page indicator.
 */
class GiftPageHolder(
    binding: ChatGiftPageItemBinding,
    private val indexStore: LatestIndexStore,
    private val listener: ChatGiftListener,
    paging: Boolean
) : BindingViewHolder<ChatGiftPageItemBinding>(binding) {

    /**
     * Owned by this holder and changed in place, so the inner adapter always reads the current
     * page.
     */
    private val gifts = ArrayList<ChatGift>()

    init {
        binding.giftList.layoutManager = GridLayoutManager(binding.root.context, 4)
        binding.giftList.adapter = GiftAdapter()
        // Without paging there is no indicator, so only the bottom padding is removed; the left,
        // top and right padding are kept.
        if (!paging) {
            binding.giftList.setPadding(binding.giftList.paddingLeft, binding.giftList.paddingTop, binding.giftList.paddingRight, 0)
        }
    }

    /** [item] is one page: the list of its gifts. */
    @Suppress("UNCHECKED_CAST")
    override fun bindItem(item: Any) = bind(item as List<ChatGift>)

    fun bind(page: List<ChatGift>) {
        gifts.clear()
        gifts.addAll(page)
        binding.setItems(gifts)
        // A full refresh is used because a rebind may replace the page with an unrelated set of
        // gifts.
        binding.giftList.adapter?.notifyDataSetChanged()
        // Applies pending binding changes at once, so the new gifts are in place before the page
        // is drawn.
        binding.executePendingBindings()
    }

    private inner class GiftAdapter : RecyclerView.Adapter<GiftItemHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftItemHolder {
            val itemBinding = ChatGiftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GiftItemHolder(itemBinding, ChatGiftItemViewModel(indexStore, listener))
        }

        override fun onBindViewHolder(holder: GiftItemHolder, position: Int) = holder.bind(gifts[position])

        override fun getItemCount(): Int = gifts.size
    }

    private class GiftItemHolder(
        private val itemBinding: ChatGiftItemBinding,
        private val viewModel: ChatGiftItemViewModel
    ) : RecyclerView.ViewHolder(itemBinding.root) {
        init {
            itemBinding.setViewModel(viewModel)
            // Subscribed once per tile holder at creation; a rebind only swaps the gift, not the
            // subscription.
            viewModel.observeSelection()
        }

        fun bind(gift: ChatGift) {
            viewModel.setGift(gift)
            itemBinding.executePendingBindings()
        }
    }
}
