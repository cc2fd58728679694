/*
 * Shows one character choice and mirrors whether it is the selection held in a shared
 * `SelectionState`. `setSelectedCharacter` fills the field, and the observer set up in `init`
 * turns it into `displayText`. `observeSelection` must be called before `isSelected` tracks the
 * shared selection. A click toggles this character's seq in the repository, and subclasses can
 * override the click and text handling.
 */
package app.dormant

import android.graphics.Typeface
import android.view.View
import android.widget.Button
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.evnetra.hellobot.user.model.CharacterItem
import app.search.state.SelectionState
import app.common.util.RxUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import app.common.util.observe

open class CharacterItemViewModel(
	protected val repository: SelectionState,
	private val singleLine: Boolean
) : BaseObservable() {
	private var subscription: Disposable? = null
	protected val selectedCharacter = ObservableField<CharacterItem>()
	private val characterSubject = BehaviorSubject.create<Int>()

	val displayText = ObservableField<String>()
	val isSelected = ObservableBoolean()

	init {
		// Clearing the character to null leaves the last text on screen.
		observe(selectedCharacter) { ob ->
			val c = ob.get() ?: return@observe
			updateText(c)
		}
	}

	/**
	 * Any earlier subscription is disposed first, so calling this again keeps only one listener.
	 */
	fun observeSelection() {
		disposeSubscription()
		val observable = repository.selectedSubject.observeOn(AndroidSchedulers.mainThread())
		subscription = RxUtil.subscribeObservable(observable) { seq ->
				this.isSelected.set(selectedCharacter.get()?.seq == seq)
				// `set` notifies only when the value changes, so `notifyChange` forces bindings to
				// refresh on every emission.
				isSelected.notifyChange()
		}
	}

	open fun onSelectClick(view: View) {
		// A click before a character is set does nothing.
		val c = selectedCharacter.get() ?: return
		repository.toggleSelection(c.seq)
	}

	fun setSelectedCharacter(character: CharacterItem) {
		selectedCharacter.set(character)
	}

	open fun updateText(character: CharacterItem) {
		// In single-line mode, line breaks become spaces, so "A\nB" shows as "A B".
		displayText.set(if (singleLine) character.text.replace("\n", " ") else character.text)
	}

	fun disposeSubscription() {
		if (subscription != null && subscription?.isDisposed() != true) {
			subscription?.dispose()
		}
	}

	/**
	 * Marks a button as selected and switches it to a bold typeface, or back to the default when
	 * not selected.
	 */
	object ButtonBindings {
		@JvmStatic
		fun bindSelected(button: Button, selected: Boolean) {
			button.isSelected = selected
			button.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
		}
	}
}
