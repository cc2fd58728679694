/*
 * Quick-matching view model for the type key that shows the chosen item's name in an observable
 * field for the layout.
 */
package app.matching.ui

import androidx.databinding.ObservableField
import com.evnetra.hellobot.matching.model.MatchingSelectable
import com.evnetra.hellobot.matching.model.MatchingType
import com.evnetra.hellobot.matching.model.QuickMatchingKey
import matching.store.QuickMatchingStore

class TypeQuickViewModel constructor(quickSelectedDataHolder: QuickMatchingStore)
    : BaseQuickMatchingViewModel(quickSelectedDataHolder) {
    /**
     * Public
     */
    val typeName = ObservableField<String>()
    /**
     * Delegating
     */
    override val matchingKey = QuickMatchingKey.TypeId

    /**
     * A null item clears typeName, while an item of another class throws on the cast.
     */
    override fun onItemSelected(selectable: MatchingSelectable<*>?) {
        bindType(selectable as MatchingType?)
    }

    fun bindType(type: MatchingType?) {
        typeName.set(type?.name)
    }
}
