/*
 * Binds one ResultHistory as a preview item. A single ResultHistoryItemViewModel, built with the
 * history listener, is attached at construction. Each bind replaces its history and runs the
 * pending bindings at once, so reused rows show fresh data.
 */
package ui.resultimage

import com.evnetra.hellobot.result_image.model.ResultHistory
import app.databinding.ResultImagePreviewItemBinding
import app.grid.HistoryListener
import app.ui.viewholder.BindingViewHolder
import app.binding.ResultHistoryItemViewModel

class ResultHistoryItemViewHolder(binding: ResultImagePreviewItemBinding, listener: HistoryListener) : BindingViewHolder<ResultImagePreviewItemBinding>(binding) {

  private val historyAdapter = ResultHistoryItemViewModel(listener)

  init {
    binding.setItem(historyAdapter)
  }

  fun bindHistory(item: ResultHistory) {
    historyAdapter.setHistory(item)
    binding.executePendingBindings()
  }

  override fun bindItem(item: Any) {
    bindHistory(item as ResultHistory)
  }
}
