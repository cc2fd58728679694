/*
 * Feature banner with a Moshi-generated adapter; absent chatbotSeq and fixedMenuSeq keys become 0,
 * and an absent linkUrl becomes null.
 */
package com.evnetra.hellobot.home.model

import com.squareup.moshi.JsonClass
import com.evnetra.hellobot.home_section.model.BannerType

@JsonClass(generateAdapter = true)
data class FeatureBannerItem(
    val seq : Int,
    val bannerType : BannerType,
    val title: String,
    val imageUrl: String,
    val button : BannerButton?,
    val linkUrl: String? = null,
    val chatbotSeq :  Int = 0,
    val fixedMenuSeq : Int  = 0,
)
