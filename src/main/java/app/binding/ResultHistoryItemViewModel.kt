/*
 * Drives one history row: setHistory stores the entry, the callback registered with observeChanges
 * copies that entry's image URL into the bindable imageUrl field, and a click passes the stored
 * entry to the listener.
 */
package app.binding

import androidx.databinding.ObservableField
import app.base.BindingObservableBase
import app.common.util.observeChanges
import app.grid.HistoryListener
import com.evnetra.hellobot.result_image.model.ResultHistory

/**
 * 이력 아이템 뷰 모델
 */
class ResultHistoryItemViewModel(
  private val listener: HistoryListener
) : BindingObservableBase() {

  val imageUrl = ObservableField<String>()
  private val historyData = ObservableField<ResultHistory>()

  init {
    historyData.observeChanges {
      imageUrl.set(it.get()?.imageUrl)
    }
  }

  fun setHistory(history: ResultHistory) {
    historyData.set(history)
  }

  fun onHistoryClick() {
    // A click before setHistory has stored an entry does nothing.
    historyData.get()?.let {
      listener.onHistoryClick(it)
    }
  }
}
