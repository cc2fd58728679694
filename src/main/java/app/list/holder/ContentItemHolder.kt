/*
 * Shows an EvaluationWithScore in a chart emoji row. One EmojiItemViewModel is made per holder and
 * attached in init, and each bind swaps in new data.
 */
package app.list.holder

import app.ui.viewholder.BindingViewHolder
import app.databinding.ChartEmojiItemBinding
import evaluation.EvaluationWithScore
import app.skill.ui2.EmojiItemViewModel

class ContentItemHolder(
    binding: ChartEmojiItemBinding
) : BindingViewHolder<ChartEmojiItemBinding>(binding) {

    private val itemAdapter = EmojiItemViewModel()

    init {
        binding.viewModel = itemAdapter
    }

    fun bindItem(item: EvaluationWithScore) {
        itemAdapter.bind(item)
        // Flushes the pending binding at once, so the recycled row draws the new item right away.
        binding.executePendingBindings()
    }

    override fun bindItem(item: Any) {
        bindItem(item as EvaluationWithScore)
    }
}
