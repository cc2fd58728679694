/*
 * Holder for a MatchingOption row that nests a two-column grid of candidates. The inner
 * QuickCandidateAdapter receives the same QuickMatchingStore given to this holder, so outer and
 * inner rows share that store.
 */
package chat.holder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.QuickMatchingOptionItemBinding
import app.matching.ui.MatchingOptionViewModel
import com.evnetra.hellobot.matching.model.MatchingOption
import matching.adapter.QuickCandidateAdapter
import matching.store.QuickMatchingStore

class MatchingOptionViewHolder(
    private val binding: QuickMatchingOptionItemBinding,
    quickSelectedDataHolder: QuickMatchingStore
) : RecyclerView.ViewHolder(binding.root) {

    private val optionHelper = MatchingOptionViewModel()

    init {
        binding.optionItem = optionHelper
        // Adapter and grid are created once per holder in init, not per bind, so rebinding only
        // updates the option view model.
        binding.optionList.adapter = QuickCandidateAdapter(quickSelectedDataHolder)
        // Span count 2 lays candidates out two per row.
        binding.optionList.layoutManager = GridLayoutManager(binding.root.context, 2)
    }

    fun bind(item: MatchingOption) {
        optionHelper.selectOption(item)
        binding.executePendingBindings()
    }

}
