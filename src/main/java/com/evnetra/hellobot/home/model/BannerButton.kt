/*
 * Holds a banner button's text and colors as strings; parseBackgroundColor runs Color.parseColor
 * on backgroundColor at every access.
 */
package com.evnetra.hellobot.home.model

import android.graphics.Color
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerButton(val text: String, val textColor: String, val backgroundColor: String) {
    val parseBackgroundColor
        get() = Color.parseColor(backgroundColor)
}
