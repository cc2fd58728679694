/*
 * Inflates NumberInputViewBinding into itself and binds it to the observable number field, so text
 * typed into the hidden edit text lands in number. Bindings holds static helpers for the digit
 * boxes and the divider, each computed from number alone.
 */
package com.evnetra.hellobot.user.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.ObservableField
import app.databinding.NumberInputViewBinding
import com.evnetra.hellobot.R

/**
 * A 4-digit code input: a hidden edit text bound to number, shown one digit per box.
 */
class NumberInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val number = ObservableField<String>()

    init {
        NumberInputViewBinding.inflate(LayoutInflater.from(context), this, true).setViewModel(number)
    }

    object Bindings {
        /** The digit at index, or nothing while fewer digits are typed. */
        @JvmStatic
        fun setDigit(view: TextView, number: String?, index: Int) {
            // Worked example: with "12", index 1 shows "2" and index 3 shows an empty box; a null
            // number empties every box.
            view.text = number?.getOrNull(index)?.toString() ?: ""
        }

        /** The divider is highlighted once all digits are typed. */
        @JvmStatic
        fun setDivider(view: View, number: String?) {
            // A null number counts as zero digits; DIGITS or more characters activate the divider.
            view.isActivated = (number?.length ?: 0) >= DIGITS
        }
    }

    companion object {
        const val DIGITS = 4
    }

    /** Off while a code is checked: the typed digits stay shown, the hidden edit text takes no input. */
    fun setEditing(editing: Boolean) {
        findViewById<EditText>(R.id.edit_text)?.isEnabled = editing
    }
}
