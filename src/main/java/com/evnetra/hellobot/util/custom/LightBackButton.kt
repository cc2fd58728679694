/*
 * Reuses BackButton unchanged except for a white tint.
 */
package com.evnetra.hellobot.util.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import com.evnetra.hellobot.utils.custom.BackButton

/**
 * The back button drawn in white, over dark or image backgrounds.
 */
class LightBackButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BackButton(context, attrs) {
    init {
        // A single-colour state list tints the image white in every state, pressed and disabled
        // included.
        imageTintList = ColorStateList.valueOf(Color.WHITE)
    }
}
