/*
 * Shows which tarot card sits at the selected position of an integer history stream, with a
 * one-based index for display and a preference flag read once at construction. setSelectedIndex
 * moves the position, and loadCards must be called to start listening; its subscription goes into
 * the base class's disposables.
 */
package app.chatroom.tarot

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.base.DisposableViewModelBase
import app.common.util.RxUtil
import app.common.util.observeChange
import app.preference.ChatPreference
import app.tracking2.IntHistory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign

class TarotCardViewModel(
    private val dataHolder: IntHistory,
    tarotPreference: ChatPreference
) : DisposableViewModelBase() {

    private val selectedIndex = ObservableInt(0)
    val displayIndex = ObservableInt(1)
    val selectedCard = ObservableInt(-1)
    val tarotEnabled = ObservableBoolean(tarotPreference.isTarotEnabled())

    init {
        selectedIndex observeChange {
            // The zero-based position is shifted for display, so position 0 shows as 1.
            displayIndex.set(it.get() + 1)
        }
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex.set(index)
    }

    fun loadCards() {
        // distinctUntilChanged drops a list equal to the previous one, so selectedCard is only
        // recomputed when the history really changes.
        val dataObservable = dataHolder.getHistory().distinctUntilChanged().observeOn(AndroidSchedulers.mainThread())
        disposables += RxUtil.subscribeObservable(dataObservable) {
            // The position is read only when a list arrives, so calling setSelectedIndex alone
            // does not refresh selectedCard.
            val index = selectedIndex.get()
            // A position past the end falls back to -1: for the list [3, 7] and position 2 the
            // card becomes -1.
            selectedCard.set(it.getOrNull(index) ?: -1)
        }
    }
}
