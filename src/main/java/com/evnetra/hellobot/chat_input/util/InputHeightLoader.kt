/*
 * Lets an input fragment resize its host's input space from a dimension resource.
 */
package com.evnetra.hellobot.chat_input.util

import androidx.annotation.DimenRes

/**
 * The screen hosting a chat input fragment: sizes the input space to the fragment's height.
 */
interface InputHeightLoader {
    fun setInputHeight(@DimenRes heightRes: Int)
}
