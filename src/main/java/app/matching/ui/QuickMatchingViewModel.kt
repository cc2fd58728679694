/*
 * Tracks one candidate the user picks for quick matching and whether it equals the value stored
 * under the Options key. saveSelection writes the candidate to the store, and observeMatch
 * recomputes matched each time the store's subject emits a changed map. Choosing a candidate alone
 * does not update matched until the store emits.
 */
package app.matching.ui

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.common.util.RxUtil
import app.common.util.observeField
import com.evnetra.hellobot.matching.model.MatchingCandidate
import com.evnetra.hellobot.matching.model.QuickMatchingKey
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import matching.store.QuickMatchingStore

class QuickMatchingViewModel(
    private val quickSelectedDataHolder: QuickMatchingStore,
) : BaseObservable() {

    private val selectedCandidate = ObservableField<MatchingCandidate>()
    private var selectionDisposable: Disposable? = null

    val matched = ObservableBoolean()
    val selectedValue = ObservableField<String?>()
    private val key: QuickMatchingKey = QuickMatchingKey.Options

    init {
        // selectedValue follows the candidate's value, becoming null when no candidate is set.
        observeField(selectedCandidate) {
            setSelectedValue(selectedCandidate.get())
        }
    }

    private fun setSelectedValue(candidate: MatchingCandidate?) {
        selectedValue.set(candidate?.value)
    }

    fun observeMatch() {
        // Replaces any earlier subscription so that only one store observer is held.
        disposeSelection()
        selectionDisposable = RxUtil.subscribeObservable(
                quickSelectedDataHolder.subject.distinctUntilChanged()
                        .observeOn(AndroidSchedulers.mainThread())) { items ->
            matched.set(items[key] == selectedCandidate.get())
            // ObservableBoolean.set notifies only when the value changes, so this forces listeners
            // to run on every emission.
            matched.notifyChange()
        }
    }

    fun selectCandidate(item: MatchingCandidate) {
        selectedCandidate.set(item)
    }

    open fun saveSelection() {
        quickSelectedDataHolder.putValue(key, selectedCandidate.get())
    }

    fun disposeSelection() {
        if (selectionDisposable?.isDisposed == false) {
            selectionDisposable?.dispose()
        }
    }
}
