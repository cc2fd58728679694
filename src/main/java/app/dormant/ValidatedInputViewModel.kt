package app.dormant

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BindingObservableBase
import app.common.util.isValidEmail
import app.common.util.observe

/**
 * Holds an email field. While the field has focus, `isEnabled` is false. Submit marks the input as
 * an error unless it is a valid email, and passes only valid text to `onClick`.
 */
class ValidatedInputViewModel(private val onClick: (String) -> Unit) : BindingObservableBase() {
	val input = ObservableField<String>()
	val isError = ObservableBoolean()
	val isEnabled = ObservableBoolean(true)
	val isFocused = ObservableBoolean()

	init {
		observe(isFocused) { isEnabled.set(!it.get()) }
	}

	fun onSubmit() {
		// Null input returns early and leaves the error state as it was.
		val s = input.get() ?: return
		val isValid = s.isValidEmail()
		// A valid submit clears an earlier error.
		isError.set(!isValid)
		if (!isValid) return

		onClick(s)
	}
}
