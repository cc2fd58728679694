/*
 * Quick-matching view model for the selection key that casts each chosen item to a
 * MatchingSelection and spreads it into the title, active and free fields the layout binds to.
 * Submission reaches the base class only while the bound selection is active.
 */
package app.matching.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evnetra.hellobot.matching.model.MatchingSelectable
import com.evnetra.hellobot.matching.model.MatchingSelection
import com.evnetra.hellobot.matching.model.QuickMatchingKey
import matching.store.QuickMatchingStore

class SelectionQuickViewModel constructor(quickSelectedDataHolder: QuickMatchingStore)
    : BaseQuickMatchingViewModel(quickSelectedDataHolder) {

    /**
     * Public
     */
    val title = ObservableField<String>()
    val free = ObservableBoolean()
    val active = ObservableBoolean()
    /**
     * Delegating
     */
    override val matchingKey = QuickMatchingKey.SelectionId

    /**
     * A null item passes the cast and clears the fields, while an item of another class throws.
     */
    override fun onItemSelected(selectable: MatchingSelectable<*>?) {
        bindSelection(selectable as MatchingSelection?)
    }

    override fun submitSelection() {
        // only an active selection can be submitted
        if (active.get().not()) {
            return
        }
        super.submitSelection()
    }

    fun bindSelection(selection: MatchingSelection?) {
        title.set(selection?.title)
        active.set(selection?.isActive?: false)
        free.set(
            selection?.let {
                // Free needs both prices at zero or below, so price 0 with originalPrice 1000 is
                // not free.
                it.price <= 0 && it.originalPrice <= 0
            } ?: false
        )
    }
}
