/*
 * Holds the state of a text input popup. valid tracks whether the input has any non-whitespace
 * text. Confirming sends the current input to the callback, and dismissing sends null.
 */
package app.dormant

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.login.SingleStringCallback
import com.evnetra.hellobot.R
import resource.ResourceProvider
import app.common.util.observe

class ChattingInputViewModel(
    initialInput: String?,
    provider: ResourceProvider,
    private val dismissListener: SingleStringCallback,
) : BaseObservable() {
    private val input = ObservableField<String>()
    private val valid = ObservableBoolean()
    private var hint =
        provider
            .resources
            .getString(R.string.character_input_popup_label_hint)

    init {
        input.observe {
            // Registered before the initial input is set, so that setting initialInput can already
            // update valid; for example, "  " gives false.
            valid.set(input.get()?.trim()?.isNotEmpty() == true)
        }

        input.set(initialInput)
        // A non-empty initial input replaces the default hint
        if (initialInput != null && initialInput.isNotEmpty()) {
            hint = initialInput
        }
    }

    fun onDismiss() {
        dismissListener.onQueryChanged(null)
    }

    fun onConfirm() {
        // A null input confirms nothing, but an empty or blank string is still passed on.
        val value = input.get() ?: return
        dismissListener.onQueryChanged(value)
    }

    fun getHint() = hint

    fun getInput() = input

    fun getValid() = valid
}
