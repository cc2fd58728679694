/*
 * Sets up a ClearEditText for password entry at construction.
 */
package com.evnetra.hellobot.user.custom

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.evnetra.hellobot.utils.custom.ClearEditText

/** A password field: masked input that keeps the default typeface of the other fields. */
class PasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ClearEditText(context, attrs) {

    init {
        // Switching inputType to a password variation can replace the typeface, so it is read
        // first and set back afterwards.
        val typeface = typeface
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        setTypeface(typeface)
    }
}
