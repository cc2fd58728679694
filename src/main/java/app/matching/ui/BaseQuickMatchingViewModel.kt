/*
 * Base view model for one choice in quick matching, kept in sync with a shared QuickMatchingStore.
 * A subclass sets the chosen item with setSelectedItem, which triggers onItemSelected, and
 * submitSelection writes its identifier to the store under matchingKey. observeSelection
 * subscribes to the store's stream and sets selected whenever the stored value for this key equals
 * the chosen identifier, so each option on one key can show whether it is the one picked.
 * disposeSubscription stops that subscription, and SelectionStyler gives binding helpers that bold
 * the selected views.
 */
package app.matching.ui

import android.graphics.Typeface
import android.widget.Button
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.common.util.observeField
import app.common.util.subscribeObservable
import com.evnetra.hellobot.matching.model.MatchingSelectable
import com.evnetra.hellobot.matching.model.QuickMatchingKey
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import matching.store.QuickMatchingStore

/**
 * Base for one quick-matching option: tracks the chosen item and whether its identifier matches
 * the value stored under matchingKey.
 */
abstract class BaseQuickMatchingViewModel constructor(private val quickSelectedDataHolder: QuickMatchingStore) : BaseObservable() {

    /**
     * Empty until setSelectedItem is called, so selectedIdentifier is null before then.
     */
    private val selectedItem = ObservableField<MatchingSelectable<*>>()

    /**
     * Written only by the subscription that observeSelection creates.
     */
    val selected = ObservableBoolean()
    /**
     * Delegating
     */
    abstract val matchingKey : QuickMatchingKey

    abstract fun onItemSelected(selectable: MatchingSelectable<*>?)

    // Identifier of the currently selected item.
    private val selectedIdentifier : Any?
        get() = selectedItem.get()?.identifier

    /**
     * Holds the subscription between observeSelection and disposeSubscription, and is replaced on
     * each observeSelection call.
     */
    private var disposable : Disposable? = null

    object SelectionStyler {

        @JvmStatic
        fun applySelectionToTextView(
            textView: TextView,
            isSelected : Boolean
        ) {
            textView.isSelected = isSelected
            textView.typeface = if (isSelected) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
        }

        @JvmStatic
        fun applySelectionToButton(
            button: Button,
            isSelected : Boolean
        ) {
            button.isSelected = isSelected
            button.typeface = if (isSelected) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
        }
    }

    init {
        // Runs on every change of selectedItem, so subclasses rebind their fields whenever
        // setSelectedItem is called.
        observeField(selectedItem) { onItemSelected(selectedItem.get()) }
    }

    fun observeSelection() {
        // Drops any earlier subscription so repeated calls never leave two listeners updating
        // selected.
        disposeSubscription()
        // distinctUntilChanged drops a store value equal to the one before it, and the result is
        // applied on the main thread.
        disposable = quickSelectedDataHolder.subject
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeObservable {
                // True only when the store's value for this key equals the chosen identifier; with
                // nothing chosen, a null stored value also counts as a match.
                selected.set(it[matchingKey] == selectedIdentifier)
                // Notifies observers even when set() got the same value and so sent no change of
                // its own.
                selected.notifyChange()
            }
    }

    /**
     * onItemSelected runs at once, but selected changes only on the store's next emission.
     */
    fun setSelectedItem(selectable: MatchingSelectable<*>) {
        selectedItem.set(selectable)
    }

    fun disposeSubscription() {
        // Nothing to do before the first observeSelection call.
        if (null == disposable)
            return

        // Only disposes a live subscription; the reference is kept either way, so a later call
        // just checks it again.
        if (disposable?.isDisposed() == false) {
            disposable?.dispose()
        }
    }

    /**
     * Open, so a subclass can add steps around the store write.
     */
    open fun submitSelection() {
        // Stores the identifier under this key; if no item was set, null is stored.
        quickSelectedDataHolder.putValue(matchingKey, selectedIdentifier)
    }
}
