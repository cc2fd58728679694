/*
 * Shows one ResultHistory as a square grid cell, backed by a ResultImagePageViewModel that is
 * given the editing holder and the history listener. Each bind passes the view model the holder's
 * adapter position together with the item, and writes the title straight into the view.
 */
package ui.resultimage

import android.widget.TextView
import com.evnetra.hellobot.R
import com.evnetra.hellobot.result_image.model.ResultHistory
import app.databinding.ResultHistoryItemBinding
import app.editing.EditingHolder
import app.grid.HistoryListener
import app.common.util.getScreenWidth
import app.ui.viewholder.BindingViewHolder
import app.binding.ResultImagePageViewModel

class ResultHistoryViewHolder(binding: ResultHistoryItemBinding, holder : EditingHolder, listener: HistoryListener) : BindingViewHolder<ResultHistoryItemBinding>(binding) {

  private val historyAdapter = ResultImagePageViewModel(holder, listener)

  init {
    binding.setItem(historyAdapter)

    // square cells, three per screen width
    val screenWidth = binding.root.context?.let { getScreenWidth(it) } ?: 0
    // A screen width of 1080 gives a 360 by 360 cell. A missing context leaves the width at 0, and
    // the layout keeps its own size.
    if (screenWidth > 0) {
      binding.root.layoutParams = binding.root.layoutParams?.apply {
        width = screenWidth / 3
        height = screenWidth / 3
      }
    }
  }

  fun bindHistory(item: ResultHistory) {
    historyAdapter.select(adapterPosition, item)
    binding.root.findViewById<TextView>(R.id.result_title).text = item.title
    binding.executePendingBindings()
  }

  override fun onRecycled() {
    historyAdapter.subscribeStreams()
  }

  override fun onDetached() {
    historyAdapter.clearDisposables()
  }

  override fun bindItem(item: Any) {
    bindHistory(item as ResultHistory)
  }
}
