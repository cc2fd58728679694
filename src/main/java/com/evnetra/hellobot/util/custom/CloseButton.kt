/*
 * Reuses BackButton unchanged except for its image.
 */
package com.evnetra.hellobot.util.custom

import android.content.Context
import android.util.AttributeSet
import com.evnetra.hellobot.R
import com.evnetra.hellobot.utils.custom.BackButton

/**
 * The close (X) button of a screen: closes the screen it is on, like BackButton.
 */
open class CloseButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BackButton(context, attrs) {
    init {
        // Runs after BackButton's constructor, so it replaces any image set from the layout there.
        setImageResource(R.drawable.btn_popup_close_gray)
    }
}
