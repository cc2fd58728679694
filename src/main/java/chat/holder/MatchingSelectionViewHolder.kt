/*
 * Binds a MatchingSelection row: the base class stores the item in a SelectionQuickViewModel built
 * on the QuickMatchingStore, then the layout is refreshed.
 */
package chat.holder

import app.databinding.QuickMatchingSelectionItemBinding
import app.matching.ui.SelectionQuickViewModel
import com.evnetra.hellobot.matching.model.MatchingSelection
import matching.store.QuickMatchingStore

class MatchingSelectionViewHolder(private val binding: QuickMatchingSelectionItemBinding,
                                  quickSelectedDataHolder: QuickMatchingStore)
    : MatchingViewHolder(binding.root) {

    override val helper = SelectionQuickViewModel(quickSelectedDataHolder)

    init {
        binding.item = helper
    }

    fun bind(item: MatchingSelection) {
        // Must run before executePendingBindings so the binding reads the newly set item.
        super.bind(item)
        binding.executePendingBindings()
    }
}
