/*
 * Holds the currently selected matching option and republishes it as a label plus a candidate list
 * for binding.
 */
package app.matching.ui

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.common.util.observeField
import app.common.util.updateListInPlace
import com.evnetra.hellobot.matching.model.MatchingCandidate
import com.evnetra.hellobot.matching.model.MatchingOption

class MatchingOptionViewModel : BaseObservable() {

    private val selectedOption = ObservableField<MatchingOption>()

    val candidates = ObservableArrayList<MatchingCandidate>()
    val label = ObservableField<String?>()

    init {
        // Setting the same option instance again does not notify, so the list is rebuilt only for
        // a different option; a null option leaves the label and list as they were.
        observeField(selectedOption) {
            val option = selectedOption.get() ?: return@observeField
            this.label.set(option.label)
            val candidates = option.candidates.map { MatchingCandidate(option.attributeName, it) }
            this.candidates.updateListInPlace(candidates)
        }
    }

    fun selectOption(item: MatchingOption) {
        selectedOption.set(item)
    }
}
