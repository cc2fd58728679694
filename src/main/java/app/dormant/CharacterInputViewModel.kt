/*
 * Adds free-text input to the character selection item. On an editable item, a tap opens a text
 * dialog, and the dialog's text comes back through the input field. The observer in init passes
 * each non-null input to applyText, which publishes it, stores non-blank text on the selected
 * CharacterInput and refreshes the display text. A null result clears the selection instead.
 */
package app.dormant

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableField
import app.login.SingleStringCallback
import com.evnetra.hellobot.base.BaseAppCompatActivity
import com.evnetra.hellobot.user.model.CharacterInput
import com.evnetra.hellobot.user.model.CharacterItem
import dialog.CharacterInputDialog
import app.search.state.SelectionState
import app.common.util.getActivity
import app.common.util.observe

class CharacterInputViewModel(
    repository: SelectionState,
    private val editable: Boolean,
) : CharacterItemViewModel(repository, editable) {
    private val input = ObservableField<String>()

    private fun updateFromInput() {
        if (!editable) return

        val character = selectedCharacter.get() as? CharacterInput ?: return
        input.set(character.value)

        // Shows the user's value when it has non-whitespace content, otherwise falls back to the
        // character's own text; for example, a value of three spaces shows the text.
        displayText.set(
            if (character.value?.trim()?.isNotEmpty() == true) character.value else character.text,
        )
    }

    private fun applyText(text: String) {
        // Published before the blank check, so blank text still reaches tabSubject but does not
        // overwrite the character's value.
        repository.tabSubject.onNext(text)

        if (text.trim().isEmpty()) {
            return
        }

        val character = selectedCharacter.get() as? CharacterInput ?: return
        character.value = text

        updateFromInput()
    }

    override fun onSelectClick(view: View) {
        super.onSelectClick(view)

        (view.context.getActivity() as? BaseAppCompatActivity)?.let { activity ->
            if (editable) {
                CharacterInputDialog.show(activity, activity.supportFragmentManager, listener, input.get())
            }
        }
    }

    private val listener =
        object : SingleStringCallback {
            override fun onQueryChanged(value: String?) {
                input.set(value)
                if (value == null) {
                    // A null value ends in toggleSelection(-1), and the init observer skips null,
                    // so applyText is not called for it.
                    repository.toggleSelection(-1)
                }
            }
        }

    fun getInput() = input

    override fun updateText(character: CharacterItem) {
        super.updateText(character)
        updateFromInput()
    }

    object TextStyleBinder {
        @JvmStatic
        fun setSelectedStyle(
            textView: TextView,
            selected: Boolean,
        ) {
            textView.isSelected = selected
            textView.setTypeface(if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
        }
    }

    init {
        input.observe {
            it.get()?.let { value ->
                applyText(value)
            }
        }
    }
}
