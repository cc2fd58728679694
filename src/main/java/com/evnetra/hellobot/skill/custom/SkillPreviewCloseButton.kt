/*
 * Its init runs after CloseButton's constructor has applied the layout attributes, so the white
 * tint replaces any tint set there, in every state.
 */
package com.evnetra.hellobot.skill.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import com.evnetra.hellobot.util.custom.CloseButton

/**
 * The close (X) button of the skill preview, drawn in white over the preview images.
 */
class SkillPreviewCloseButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CloseButton(context, attrs) {
    init {
        imageTintList = ColorStateList.valueOf(Color.WHITE)
    }
}
