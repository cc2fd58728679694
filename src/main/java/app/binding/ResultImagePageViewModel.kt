/*
 * Backs a single history item: select sets the shown history and its index, which drive imageUrl
 * and the first/last-page flags. A click toggles selection while editing is on, and otherwise
 * forwards the history to the HistoryListener. subscribeStreams binds selectionAvailable and
 * selectionMode to the holder's editing and selected-seq streams. The selectionMode observer
 * writes each change back to the holder.
 */
package app.binding

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.base.DisposableViewModelBase
import app.common.util.observe
import app.common.util.subscribeObservable
import app.rx.addTo
import app.editing.EditingHolder
import app.grid.HistoryListener
import schedulers.AppSchedulers
import com.evnetra.hellobot.result_image.model.ResultHistory

class ResultImagePageViewModel(private val holder: EditingHolder, private val listener: HistoryListener) :
    DisposableViewModelBase() {
    private val selectedHistory = ObservableField<ResultHistory>()
    private val selectedIndex = ObservableInt()

    private val pageCount = 3

    val imageUrl = ObservableField<String?>()
    val selectionMode = ObservableBoolean()
    val selectionAvailable = ObservableBoolean()
    val firstPageVisible = ObservableBoolean()
    val lastPageVisible = ObservableBoolean()

    init {
        observe(selectedHistory) {
            val image = it.get()
            imageUrl.set(image?.imageUrl)
        }

        observe(selectedIndex) {
            // Gives the position within each group of pageCount items: index 4 gives 4 % 3 = 1, so
            // neither flag is set, and index 5 gives 2, which sets lastPageVisible.
            val index = it.get() % pageCount
            firstPageVisible.set(index == 0)
            lastPageVisible.set(index == pageCount - 1)
        }

        observe(selectionMode) {
            // Without a selected history there is no seq to add or remove.
            val seq = selectedHistory.get()?.seq ?: return@observe
            if (it.get()) {
                // When selectionMode is set from the selectedSeqs stream, the same state comes
                // back here. Because ObservableBoolean notifies only when its value changes, that
                // round trip ends.
                holder.select(seq)
            } else {
                holder.deselect(seq)
            }
        }
    }

    fun select(index: Int, history: ResultHistory) {
        selectedIndex.set(index)
        selectedHistory.set(history)
    }

    fun onItemClick() {
        if (selectionAvailable.get()) {
            toggleSelectionMode()
        } else {
            notifyHistoryClicked()
        }
    }

    private fun toggleSelectionMode() {
        val mode = selectionMode.get()
        selectionMode.set(!mode)
    }

    private fun notifyHistoryClicked() {
        val history = selectedHistory.get() ?: return
        listener.onHistoryClick(history)
    }

    fun subscribeStreams() {
        clearDisposables()

        disposables.addTo(
            holder.editing()
                .distinctUntilChanged()
                .observeOn(AppSchedulers.mainThread())
                .subscribeObservable { selectionAvailable.set(it) }
        )

        disposables.addTo(
            holder.selectedSeqs()
                .distinctUntilChanged()
                // Whether the current image's seq is among the selected ones
                .map {
                    // With no history, seq 0 is looked up instead.
                    val seq = selectedHistory.get()?.seq ?: 0
                    it.contains(seq)
                }
                .observeOn(AppSchedulers.mainThread())
                .subscribeObservable { selectionMode.set(it) }
        )
    }
}
