/*
 * Describes an event banner read from JSON, mapping the JSON key backgroundColor onto the raw
 * color string field.
 */
package com.evnetra.hellobot.home.model

import android.graphics.Color
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.home_section.model.BannerType

@JsonClass(generateAdapter = true)
data class EventBannerItem(
    val seq: Int,
    val imageUrl: String,
    @Json(name = "backgroundColor")
    val backgroundColorCode: String,
    val mainText: String,
    val subText: String,
    val bannerType: BannerType,
    val linkUrl: String? = null,
    val fixedMenuSeq: Int? = 0,
    val chatbotSeq: Int? = 0,
) {
    /**
     * This is parsed on every access, and Color.parseColor throws IllegalArgumentException for a
     * string it cannot recognise.
     */
    val backgroundColor get() = Color.parseColor(backgroundColorCode)
}
