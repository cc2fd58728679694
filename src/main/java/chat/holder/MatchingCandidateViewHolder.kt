/*
 * Renders one MatchingCandidate through a QuickMatchingViewModel built on the QuickMatchingStore
 * passed in. bind hands the item to that view model, while unbind and release call its
 * disposeSelection and observeMatch across recycling.
 */
package chat.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.QuickMatchingCandidateBinding
import app.matching.ui.QuickMatchingViewModel
import com.evnetra.hellobot.matching.model.MatchingCandidate
import matching.store.QuickMatchingStore

class MatchingCandidateViewHolder(private val binding: QuickMatchingCandidateBinding,
                                  quickSelectedDataHolder: QuickMatchingStore
) : RecyclerView.ViewHolder(binding.root) {
    private val selectionHelper = QuickMatchingViewModel(quickSelectedDataHolder)

    init {
        binding.candidate = selectionHelper
    }

    fun unbind() {
        selectionHelper.disposeSelection()
    }

    fun release() {
        selectionHelper.observeMatch()
    }

    fun bind(item: MatchingCandidate) {
        selectionHelper.selectCandidate(item)
        // Evaluates bindings now rather than on the next frame, so the row reflects the new
        // candidate immediately.
        binding.executePendingBindings()
    }
}
