/*
 * Binds a MatchingType row: the base class stores the item in a TypeQuickViewModel built on the
 * QuickMatchingStore, then the layout is refreshed.
 */
package chat.holder

import app.databinding.QuickMatchingTypeItemBinding
import app.matching.ui.TypeQuickViewModel
import com.evnetra.hellobot.matching.model.MatchingType
import matching.store.QuickMatchingStore

class MatchingTypeViewHolder(private val binding: QuickMatchingTypeItemBinding,
                             quickSelectedDataHolder: QuickMatchingStore)
    : MatchingViewHolder(binding.root) {

    override val helper = TypeQuickViewModel(quickSelectedDataHolder)

    init {
        binding.matchingType = helper
    }

    fun bind(item: MatchingType) {
        // Sets the item on helper first so the binding flush below sees it.
        super.bind(item)
        binding.executePendingBindings()
    }
}
