/*
 * Display-ready event banner: the colour is an Int instead of a code string, and FixedMenuItem and
 * ChatbotData objects replace sequence numbers, defaulting to null.
 */
package com.evnetra.hellobot.home.model

import com.evnetra.hellobot.friends.model.ChatbotData
import com.evnetra.hellobot.home_section.model.BannerType
import com.evnetra.hellobot.skill.model.FixedMenuItem

data class EventBannerUiItem(
    val seq: Int,
    val imageUrl: String,
    val backgroundColor: Int,
    val mainText: String,
    val subText: String,
    val bannerType: BannerType,
    val linkUrl : String? = null,
    val fixedMenu : FixedMenuItem? = null,
    val chatbotData : ChatbotData? = null,
)
