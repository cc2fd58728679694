/*
 * Binds a QuickChatbot row: the base class stores the item in a QuickChatbotViewModel built on the
 * QuickMatchingStore, then the layout is refreshed.
 */
package chat.holder

import app.databinding.QuickMatchingChatbotItemBinding
import app.matching.ui.QuickChatbotViewModel
import com.evnetra.hellobot.matching.model.QuickChatbot
import matching.store.QuickMatchingStore

class QuickChatbotViewHolder(private val binding: QuickMatchingChatbotItemBinding,
                             quickSelectedDataHolder: QuickMatchingStore) : MatchingViewHolder(binding.root) {

    override val helper = QuickChatbotViewModel(quickSelectedDataHolder)

    init {
        binding.itemModel = helper
    }

    fun bind(item: QuickChatbot) {
        // Sets the item on helper before flushing bindings so the layout reads it.
        super.bind(item)
        binding.executePendingBindings()
    }
}
