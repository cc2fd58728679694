/*
 * Base for report rows that each look up one item by sequence number in a shared data source.
 * subscribe takes every emission on the main thread, picks the entry for the stored seq and puts
 * it in value. A field observer on value then calls the subclass's onSelected. The seq is read on
 * each emission, so a later setItem only takes effect on the next one.
 */
package app.report.ui

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.common.util.observeField
import app.common.util.subscribeObservable
import com.evnetra.hellobot.report.model.ReportItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import source.ItemSource

abstract class ReportItemViewModel: BaseObservable() {

    protected val value = ObservableField<Any>()
    val hasValue = ObservableBoolean(false)

    /**
     * Internal status
     */
    private var selectedSeq = 0
    private var disposable: Disposable? = null

    /**
     * Delegating
     */
    abstract val dataSource: ItemSource

    abstract fun onSelected(value: Any?)
    abstract fun onConfirm(value: Any)

    init {
        observeField(value) {
            onSelected(value.get())
        }
    }

    fun setItem(item: ReportItem) {
        this.selectedSeq = item.seq
    }

    fun confirmValue() {
        val realValue = value.get() ?: return
        onConfirm(realValue)
    }

    /**
     * region lifecycle
     */
    fun dispose() {
        disposable?.dispose()
    }

    fun subscribe() {
        // Drops any earlier subscription so that repeated calls keep a single live listener.
        dispose()
        disposable = dataSource
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservable {
                // A seq with no entry gives null, which clears the subclass fields and sets
                // hasValue to false.
                val updatingValue = it.get(this.selectedSeq)
                value.set(updatingValue)
                hasValue.set(updatingValue != null)
            }
    }
    //endregion

}
